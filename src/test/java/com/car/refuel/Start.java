/*
 * Finds the launcher through the package manager instead of naming a class, so it follows whatever
 * the manifest declares. After setup the main looper is drained, so the first tab's fragment
 * commit has run and page 1's list is filled. The count comes from the adapter, while only the
 * rows laid out on screen are printed.
 */
package com.car.refuel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Opens the app's launcher under Robolectric as a user would, prints what page 1 shows and draws
 * the screen into target/screen.png. Run with: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.car.refuel");
        // Class.forName with asSubclass turns the launch component's name into an Activity class,
        // and fails if the class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        System.out.println("Page 1 shows " + rv.getAdapter().getItemCount() + " comics, first on screen:");
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row is cast to TextView, so the root of the item layout must be the TextView
            // itself.
            System.out.println("  " + ((TextView) rv.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. NATIVE graphics mode makes draw write real pixels
        // into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
