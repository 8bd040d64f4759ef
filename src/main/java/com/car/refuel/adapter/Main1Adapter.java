/*
 * Lists DataModel rows with the item_text layout. Only each row's title is bound, into tv_title.
 */
package com.car.refuel.adapter;

import androidx.annotation.NonNull;

import com.car.refuel.R;
import com.car.refuel.model.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Main1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Main1Adapter() {
        // No data is passed here, so the list is empty until data is set on the adapter.
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
