/*
 * Checks DrawActivity's canvas by using it as a user would: pick a swatch, drag a horizontal
 * stroke, then read pixels of the shown bitmap. One case starts from page 2's first picture and
 * one from no picture. NATIVE graphics mode is needed so drawing writes real pixels.
 */
package com.car.refuel.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.car.refuel.R;
import com.car.refuel.model.IconModel;
import com.car.refuel.ui.second.DrawActivity;
import com.car.refuel.util.ThisUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    /**
     * Picks the swatch at the given index, then strokes from (20, 40) to (120, 40). DOWN sets the
     * start point, MOVE draws the line, and UP draws nothing.
     */
    private static Bitmap canvasOf(Intent intent, int swatch) {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        // Runs the work that init posts, which builds the canvas and sets the touch listener.
        // Before it runs, the image view has neither a bitmap nor a listener.
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) activity.findViewById(R.id.ll_colors)).getChildAt(swatch).performClick();
        ImageView canvas = activity.findViewById(R.id.iv_draw);
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 40, 0));
        return ((BitmapDrawable) canvas.getDrawable()).getBitmap();
    }

    @Test
    public void fingerStrokeIsDrawnInThePickedColourOverThePicture() throws IOException {
        String picture = IconModel.getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class).putExtra("path", picture);
        Bitmap canvas = canvasOf(intent, 3);
        // (70, 40) lies midway along the stroke, so it must carry swatch 3's colour. The cast
        // unboxes the list's Integer so the int comparison is used.
        assertEquals((int) ThisUtils.getCanvasColors().get(3), canvas.getPixel(70, 40));
        Bitmap original = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(picture));
        // This point is off the stroke, which covers y 34 to 46 at width 12, so it shows the
        // picture. It is checked against the decoded picture's corner pixel.
        assertEquals(original.getPixel(0, 0), canvas.getPixel(70, 100));
    }

    @Test
    public void withoutAPictureTheCanvasIsBlank() {
        Bitmap canvas = canvasOf(new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class), 6);
        assertEquals((int) ThisUtils.getCanvasColors().get(6), canvas.getPixel(70, 40));
        // With no path extra nothing is drawn over the white fill, so the point off the stroke
        // stays white.
        assertEquals(Color.WHITE, canvas.getPixel(70, 100));
    }
}
