/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context can
 * reach it through getContext. It also gives the folder that cropped audio is exported to.
 */
package com.car.refuel;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {

    private static App context;

    /**
     * Returns null until onCreate has run.
     */
    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Folder on external storage where cropped audio is exported, made if missing.
     */
    public String getAudioPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "refuel");
        dir.mkdirs();
        return dir.getPath();
    }
}
