package com.car.refuel.adapter;

/**
 * Page 4's list: the same title item as page 3's grid.
 */
public class Main4Adapter extends Main3Adapter {
}
