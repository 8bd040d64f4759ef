/*
 * Binds picture paths just as its parent does, but with the item_draw layout.
 */
package com.car.refuel.adapter;

import com.car.refuel.R;

import java.util.List;

/**
 * The pictures of page 2's grid.
 */
public class DrawAdapter extends DiyAdapter2 {

    public DrawAdapter(List<String> data) {
        super(R.layout.item_draw, data);
    }
}
