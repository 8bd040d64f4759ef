/*
 * Lists ArticleModel items with the item_text layout and binds only the title. Main4Adapter reuses
 * it unchanged.
 */
package com.car.refuel.adapter;

import androidx.annotation.NonNull;

import com.car.refuel.R;
import com.car.refuel.model.ArticleModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Main3Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public Main3Adapter() {
        // Starts with no items; data is supplied to the adapter afterwards.
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
