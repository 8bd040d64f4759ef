/*
 * Prepares the file system before App.onCreate runs. Each run starts without an old database copy
 * and with a shared-storage root that getAudioPath can create its folder under.
 */
package com.car.refuel;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;

/**
 * The host's part, which Robolectric starts in place of App: the app's data folder and the shared
 * storage that a device has, and no comic.db copied by an earlier run.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        new File("/data/data/com.car.refuel/databases/comic.db").delete();
        new File("/data/data/com.car.refuel").mkdirs();
        new File("/storage/emulated/0").mkdirs();
        // Points Environment.getExternalStorageDirectory at the folder just made, so
        // App.getAudioPath creates refuel there.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        super.onCreate();
    }
}
