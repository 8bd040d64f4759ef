/*
 * Receives a whole DataModel in the intent under the key model. It fills the title, an info line
 * and the content text.
 */
package com.car.refuel.ui.second;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.car.refuel.R;
import com.car.refuel.ad.AdActivity;
import com.car.refuel.model.DataModel;

/**
 * One comic: title, author, popularity, tags and story.
 */
public class ShowDetailActivity extends AdActivity {

    public static void showDetail(Context context, DataModel model) {
        context.startActivity(new Intent(context, ShowDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getContentViewId() {
        // Shares DetailActivity's layout, which must therefore also hold tv_info.
        return R.layout.activity_detail;
    }

    @Override
    protected void init() {
        // The info line is author, two spaces, the fixed label and renqi, then miaoshu after a
        // newline. String concatenation turns a null field into the word null.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        ((TextView) findViewById(R.id.tv_title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.tv_info)).setText(model.getAuthor() + "  人气 " + model.getRenqi() + "\n" + model.getMiaoshu());
        ((TextView) findViewById(R.id.tv_content)).setText(model.getContent());
    }
}
