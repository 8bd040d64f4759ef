/*
 * Runs an action only when all the listed permissions are already granted; otherwise it passes the
 * whole list to the system request.
 */
package com.car.refuel.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Calls the listener when every permission is granted, else asks the system for them.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        // With an empty list the loop is skipped and the listener runs at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole list is requested again, granted ones included, with request code 1.
                // The listener is not called on this path, whatever the user answers.
                ActivityCompat.requestPermissions(activity, permissions, 1);
                return;
            }
        }
        listener.havePermission();
    }
}
