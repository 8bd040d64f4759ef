/*
 * Gives page 2 its three picture lists, three asset paths each. DiyAdapter2 decodes these paths,
 * and DrawActivity receives one as the picture to draw over.
 */
package com.car.refuel.model;

import java.util.Arrays;
import java.util.List;

/**
 * Pictures of page 2, as paths in the assets.
 */
public class IconModel {

    public static List<String> getData() {
        // Arrays.asList gives a fixed-size list, so adding or removing items throws.
        return Arrays.asList("pic/p1.png", "pic/p2.png", "pic/p3.png");
    }

    public static List<String> getData2() {
        return Arrays.asList("pic/p4.png", "pic/p5.png", "pic/p6.png");
    }

    public static List<String> getData3() {
        return Arrays.asList("pic/p7.png", "pic/p8.png", "pic/p9.png");
    }
}
