/*
 * Shows a three-column grid of the first 60 rows from SQLdm.queryData, with a feed ad in fl. A tap
 * does not open the item at once: the click listener stores the item in model and calls
 * showVideoAd. fragmentAdClose later opens ShowDetailActivity for the stored item and then clears
 * model.
 */
package com.car.refuel.ui.page;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.car.refuel.R;
import com.car.refuel.ad.AdFragment;
import com.car.refuel.adapter.Main1Adapter;
import com.car.refuel.model.DataModel;
import com.car.refuel.space.GridSpaceItemDecoration;
import com.car.refuel.ui.second.ShowDetailActivity;
import com.car.refuel.util.SQLdm;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class Page1Fragment extends AdFragment{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl)
    FrameLayout fl;

    private Main1Adapter main1Adapter;
    private DataModel model;
    /**
     * Queried when the fragment object is constructed, before init runs.
     */
    private List<DataModel> models = SQLdm.queryData();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void init() {
        showFeedAd(fl);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 20)));
        main1Adapter = new Main1Adapter();
        rv.setAdapter(main1Adapter);
        // subList needs at least 60 rows or it throws IndexOutOfBoundsException, and the adapter
        // receives a view over models, not a copy.
        main1Adapter.setNewInstance(models.subList(0, 60));
        main1Adapter.setOnItemClickListener((adapter, view, position) -> {
            model = main1Adapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        fl.post(() -> {
            if (model != null) {
                ShowDetailActivity.showDetail(mContext, model);
            }
            model = null;
        });
    }
}
