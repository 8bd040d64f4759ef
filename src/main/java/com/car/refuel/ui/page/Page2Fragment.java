/*
 * Hosts three lists of IconModel entries, which are two horizontal rows and one three-column grid,
 * plus a feed ad in flFeed. Every list click stores the tapped item's string in s and calls
 * showVideoAd, so the choice is kept until fragmentAdClose runs. fragmentAdClose then opens
 * DrawActivity and resets both pending fields. A later call does nothing unless a new item was
 * chosen.
 */
package com.car.refuel.ui.page;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.car.refuel.R;
import com.car.refuel.ad.AdFragment;
import com.car.refuel.adapter.DiyAdapter2;
import com.car.refuel.adapter.DrawAdapter;
import com.car.refuel.model.IconModel;
import com.car.refuel.space.GridSpaceItemDecoration;
import com.car.refuel.ui.second.DrawActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.select.mediaplug.PickerMediaParameter;

public class Page2Fragment extends AdFragment {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private DiyAdapter2 adapter1;
    private DiyAdapter2 adapter2;
    private DrawAdapter drawAdapter;
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;

    /**
     * -1 means no pending position, and fragmentAdClose tests this before it looks at s.
     */
    private int clickPos = -1;
    /**
     * Pending item text, where empty means there is nothing to open.
     */
    private String s = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void init() {

        showFeedAd(flFeed);

        rv1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter1 = new DiyAdapter2(IconModel.getData());
        rv1.setAdapter(adapter1);
        // All three click handlers write into the same s, so a later click replaces an earlier
        // pending choice.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            s = adapter1.getItem(position);
            showVideoAd();
        });


        rv2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter2 = new DiyAdapter2(IconModel.getData2());
        rv2.setAdapter(adapter2);
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            s = adapter2.getItem(position);
            showVideoAd();
        });


        rv3.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv3.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 19), QMUIDisplayHelper.dp2px(mContext, 20)));
        drawAdapter = new DrawAdapter(IconModel.getData3());
        rv3.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListener((adapter, view, position) -> {
            s = drawAdapter.getItem(position);
            showVideoAd();
        });

    }

    @Override
    protected void fragmentAdClose() {
        // Posting to flFeed queues the work on the main thread so it runs after the current
        // callback returns.
        flFeed.post(() -> {
            if (clickPos != -1) {
                startActivity(new Intent(mContext, DrawActivity.class));
            } else if (!TextUtils.isEmpty(s)) {
                DrawActivity.Companion.show(mContext, s);
            }
            // Both fields are reset after either branch, so a later fragmentAdClose cannot reopen
            // the same item.
            clickPos = -1;
            s = "";
        });
    }
}
