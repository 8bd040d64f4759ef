/*
 * Supplies fixed color palettes as lists of packed ARGB ints built with android.graphics.Color.
 * Each getter fills its static list on the first call, while the list is empty, and afterwards
 * returns that same shared list. A caller that modifies a returned list therefore changes what
 * every later caller sees, and clearing it makes the next call rebuild it.
 */
package com.car.refuel.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ThisUtils {

    private static final List<Integer> COLOR_LIST = new ArrayList<>();
    private static final List<Integer> FRAME_LIST = new ArrayList<>();
    private static final List<Integer> FRAME_BIG_LIST = new ArrayList<>();
    private static final List<Integer> STICKER_LIST = new ArrayList<>();
    private static final List<Integer> STICKER_BIG_LIST = new ArrayList<>();
    private static final List<Integer> SPECIAL_EFFECTS_LIST = new ArrayList<>();
    private static final List<Integer> SPECIAL_EFFECTS_BIG_LIST = new ArrayList<>();
    private static final List<Integer> SPECIAL_EFFECTS_HOT_LIST = new ArrayList<>();
    private static final List<Integer> SPECIAL_EFFECTS_HOT_BIG_LIST = new ArrayList<>();
    private static final List<Integer> textureList = new ArrayList<>();
    private static final List<Integer> colorList = new ArrayList<>();
    private static final List<Integer> gradientList = new ArrayList<>();
    private static final List<Integer> anglePosList = new ArrayList<>();
    private static final List<Integer> anglePosXList = new ArrayList<>();
    private static final ArrayList<Integer> canvasColors = new ArrayList<>();
    private static final ArrayList<Integer> color = new ArrayList<>();

    /**
     * Parsed in this order by getColor. Each entry must be in a form Color.parseColor accepts, or
     * the first getColor call throws IllegalArgumentException.
     */
    private static final String[] colorStrings = new String[]{
            "#F44236", "#EA1E63", "#9C28B1", "#673BB7",
            "#3F51B5", "#2196F3", "#00BCD5", "#009788", "#4CB050",
            "#FF800F", "#A78942", "#FF6C39", "#FDB6A8", "#FF2727"
    };

    /**
     * Returns 16 colors: black at index 0, the 14 colorStrings at indexes 1 to 14, and transparent
     * at 15.
     */
    public static ArrayList<Integer> getColor() {
        if (color.isEmpty()) {
            color.add(Color.BLACK);
            for (String colorString : colorStrings) {
                color.add(Color.parseColor(colorString));
            }
            color.add(Color.TRANSPARENT);
        }
        return color;
    }

    /**
     * Returns 18 colors: black and white first, then 16 further fixed colors, with Color.RED at
     * index 9.
     */
    public static ArrayList<Integer> getCanvasColors() {
        if (canvasColors.isEmpty()) {
            canvasColors.add(Color.BLACK);
            canvasColors.add(Color.WHITE);
            canvasColors.add(Color.parseColor("#525252"));
            canvasColors.add(Color.parseColor("#F94141"));
            canvasColors.add(Color.parseColor("#EDC124"));
            canvasColors.add(Color.parseColor("#108D33"));
            canvasColors.add(Color.parseColor("#0D80EA"));
            canvasColors.add(Color.parseColor("#5161F2"));
            canvasColors.add(Color.parseColor("#8F52EE"));
            canvasColors.add(Color.RED);
            canvasColors.add(Color.parseColor("#FF6422"));
            canvasColors.add(Color.parseColor("#EFFF39"));
            canvasColors.add(Color.parseColor("#BDFA3B"));
            canvasColors.add(Color.parseColor("#437E08"));
            canvasColors.add(Color.parseColor("#0DB478"));
            canvasColors.add(Color.parseColor("#22AAA2"));
            canvasColors.add(Color.parseColor("#4C10F6"));
            canvasColors.add(Color.parseColor("#FC9898"));
        }
        return canvasColors;
    }

}
