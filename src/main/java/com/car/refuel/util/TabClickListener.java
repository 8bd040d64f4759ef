/*
 * Single-method callback through which a click passes the selected DataModel to its handler.
 */
package com.car.refuel.util;

import com.car.refuel.model.DataModel;

public interface TabClickListener {
    void click(DataModel dataModel);
}
