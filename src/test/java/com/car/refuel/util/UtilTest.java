/*
 * Robolectric tests for Util's number and asset helpers and for the colour lists of ThisUtils;
 * each test calls the static methods directly and checks exact values, sizes and, for the colour
 * lists, that the same instance comes back.
 */
package com.car.refuel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void getScoreRoundsHalfUpToTwoPlacesAndThrowsOnAZeroDivisor() {
        // 0.125 is exact in binary, so only half-up rounding gives 0.13; half-even would give
        // 0.12, and delta 0 demands the exact double.
        assertEquals(0.13, Util.getScore(0.125, 1), 0);
        // Plain double division by zero gives Infinity rather than throwing, so this pins a check
        // or a non-double division inside getScore.
        assertThrows(ArithmeticException.class, () -> Util.getScore(1, 0));
    }

    @Test
    public void getRandomIntStaysWithinMinToMaxExclusive() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 400; i++) {
            seen.add(Util.getRandomInt(3, 7));
        }
        // Over 400 draws, missing one of four values is vanishingly unlikely; equality with {3, 4,
        // 5, 6} shows that 7 never appears and that 3 does.
        assertEquals(Set.of(3, 4, 5, 6), seen);
    }

    @Test
    public void assetReadersJoinOrSplitLinesAndGiveNothingForAMissingAsset() {
        List<String> lines = Util.getStringListFromAssets("article1.json");
        assertEquals(6, lines.size());
        assertEquals("[", lines.get(0));
        // Both readers must equal the lines joined with no separator, so line breaks are dropped,
        // not kept.
        assertEquals(String.join("", lines), Util.getJson("article1.json"));
        assertEquals(String.join("", lines), Util.getStringFromAssets("article1.json"));
        // A missing asset gives an empty string or an empty list, not an exception.
        assertEquals("", Util.getJson("missing.json"));
        assertEquals("", Util.getStringFromAssets("missing.json"));
        assertTrue(Util.getStringListFromAssets("missing.json").isEmpty());
    }

    @Test
    public void colourListsAreBuiltOnceInTheirOrder() {
        List<Integer> colors = ThisUtils.getColor();
        assertEquals(16, colors.size());
        assertEquals(Color.BLACK, (int) colors.get(0));
        assertEquals(Color.parseColor("#F44236"), (int) colors.get(1));
        assertEquals(Color.TRANSPARENT, (int) colors.get(15));
        // assertSame shows the list is built once and then handed out as the same instance, so
        // every caller holding it sees the same list.
        assertSame(colors, ThisUtils.getColor());
        List<Integer> canvasColors = ThisUtils.getCanvasColors();
        assertEquals(18, canvasColors.size());
        assertEquals(Color.WHITE, (int) canvasColors.get(1));
        // The canvas list is fixed by position too: white at index 1 and the last of its 18
        // entries at index 17.
        assertEquals(Color.parseColor("#FC9898"), (int) canvasColors.get(17));
        assertSame(canvasColors, ThisUtils.getCanvasColors());
    }
}
