// Replacement for the mediaplug library, which no registry here serves: the calls the app makes.
package com.select.mediaplug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

public class MediaUtils {

    /**
     * Milliseconds as HH:mm:ss.
     */
    public static String updateTime3(int msec) {
        int seconds = msec / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Asks the media scanner to add the file.
     */
    public static void refreshSystemMedia(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
