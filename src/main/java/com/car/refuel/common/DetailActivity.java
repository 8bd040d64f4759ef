/*
 * Receives a whole ArticleModel in the intent under the key model and shows its title and content.
 */
package com.car.refuel.common;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.car.refuel.R;
import com.car.refuel.ad.AdActivity;
import com.car.refuel.model.ArticleModel;

/**
 * One article: its title and text.
 */
public class DetailActivity extends AdActivity {

    public static void showDetail(Context context, ArticleModel model) {
        // The model travels serialized, which is why ArticleModel implements Serializable. This
        // key must match the one read in init.
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void init() {
        // Read in init, which the base class calls only after the layout is set, so the views
        // below exist.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        ((TextView) findViewById(R.id.tv_title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(model.getContent());
    }
}
