/*
 * Decodes each asset path in its list into a bitmap and shows it in the item's image view.
 */
package com.car.refuel.adapter;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.car.refuel.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * Pictures given as paths in the assets.
 */
public class DiyAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiyAdapter2(List<String> data) {
        this(R.layout.item_diy, data);
    }

    /**
     * Lets a subclass keep the same binding with a different item layout.
     */
    protected DiyAdapter2(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        // The stream is decoded again on every bind. If the asset can't be opened, only the trace
        // is printed and the recycled view keeps the picture it showed before.
        try {
            holder.setImageBitmap(R.id.iv, BitmapFactory.decodeStream(getContext().getAssets().open(path)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
