/*
 * Shows ArticleModel.getData in a three-column grid with a feed ad in flFeed. A click only records
 * the article in model and calls showVideoAd. fragmentAdClose later opens DetailActivity for that
 * article and clears model.
 */
package com.car.refuel.ui.page;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.car.refuel.R;
import com.car.refuel.ad.AdFragment;
import com.car.refuel.adapter.Main3Adapter;
import com.car.refuel.common.DetailActivity;
import com.car.refuel.model.ArticleModel;
import com.car.refuel.space.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Page3Fragment extends AdFragment{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private Main3Adapter main3Adapter;
    /**
     * Pending article, where null means fragmentAdClose has nothing to open.
     */
    private ArticleModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page3;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 20)));
        main3Adapter = new Main3Adapter();
        rv.setAdapter(main3Adapter);
        main3Adapter.setNewInstance(ArticleModel.getData());
        main3Adapter.setOnItemClickListener((adapter, view, position) -> {
            model = main3Adapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to flFeed so the navigation runs on the main thread after the current callback
        // returns.
        flFeed.post(() -> {
            if (model != null) {
                DetailActivity.showDetail(mContext, model);
            }
            // Cleared even when it is already null, so one tap can never open the same article
            // twice.
            model = null;
        });
    }
}
