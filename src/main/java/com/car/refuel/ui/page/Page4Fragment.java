/*
 * Lists ArticleModel.getData2 in a vertical list under a feed ad in fl. A tap stores the article
 * in model and calls showVideoAd. fragmentAdClose then opens DetailActivity for it and resets
 * model to null.
 */
package com.car.refuel.ui.page;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.car.refuel.R;
import com.car.refuel.ad.AdFragment;
import com.car.refuel.adapter.Main4Adapter;
import com.car.refuel.common.DetailActivity;
import com.car.refuel.model.ArticleModel;

public class Page4Fragment extends AdFragment{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl)
    FrameLayout fl;
    private Main4Adapter main4Adapter;
    private ArticleModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page4;
    }

    @Override
    protected void init() {
        showFeedAd(fl);
        // A LinearLayoutManager built from only a context lays items out vertically.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        main4Adapter = new Main4Adapter();
        rv.setAdapter(main4Adapter);
        main4Adapter.setNewInstance(ArticleModel.getData2());
        main4Adapter.setOnItemClickListener((adapter, view, position) -> {
            model = main4Adapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Queued on fl so the activity starts on the main thread after this callback, and clearing
        // model afterwards stops a second open.
        fl.post(() -> {
            if (model != null) {
                DetailActivity.showDetail(mContext, model);
            }
            model = null;
        });
    }

}
