/*
 * Shows one page at a time by swapping fragments into fl_main whenever the RadioGroup's checked
 * button changes. The four pages are built once, with the activity, and reused on every switch.
 */
package com.car.refuel.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.car.refuel.R;
import com.car.refuel.ad.AdActivity;
import com.car.refuel.ui.page.Page1Fragment;
import com.car.refuel.ui.page.Page2Fragment;
import com.car.refuel.ui.page.Page3Fragment;
import com.car.refuel.ui.page.Page4Fragment;

/**
 * The launcher: four tabs, one per page, page 1 first.
 */
public class MainActivity extends AdActivity {

    /**
     * Indexed by a tab's child position, so the buttons in rg_tab must be in the same order as
     * this array.
     */
    private final Fragment[] pages = {new Page1Fragment(), new Page2Fragment(), new Page3Fragment(), new Page4Fragment()};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        RadioGroup tabs = findViewById(R.id.rg_tab);
        // Set before the first button is checked, so that check fires the listener and page 1 is
        // shown at start. replace removes whichever page was in fl_main.
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main, pages[group.indexOfChild(group.findViewById(checkedId))]).commit());
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
    }
}
