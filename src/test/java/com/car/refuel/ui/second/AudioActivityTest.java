/*
 * Tests AudioActivity end to end: exporting a cropped range, the tips for a too-short range and a
 * bad file, pausing and seeking, and cleanup on leaving. Each test opens the screen through
 * AudioActivity.show from a throwaway activity, with ShadowMediaPlayer told the file's length.
 * Export results are read from the text of the latest dialog, and the export folder's listing is
 * compared with the one taken before the test. The first test runs ffmpeg and ffprobe, so both
 * must be on the host's path.
 */
package com.car.refuel.ui.second;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.car.refuel.App;
import com.car.refuel.R;
import com.car.refuel.model.AudioModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File exports;
    private ActivityController<AudioActivity> controller;
    private String[] before;

    @Before
    public void setUp() {
        // Granted up front on the shadow application, so the screen's permission check passes
        // without any system request.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        exports = new File(App.getContext().getAudioPath());
        // Listing taken before the test, so the export test can find the one new file and the
        // short-range test can see nothing was added.
        before = exports.list();
    }

    /**
     * Opens the screen through AudioActivity.show, the host's MediaPlayer told the file lasts 4 s.
     */
    private Activity open(File file) {
        // MediaInfo(4000, 0) means a 4000 ms length and no preparation delay. It is registered
        // under the DataSource that this path maps to, the same one the player is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Going through show makes the intent's extras exactly those AudioActivity builds; the
        // started intent then builds the real screen.
        AudioActivity.Companion.show(from, new AudioModel(file.getPath(), "song"));
        controller = Robolectric.buildActivity(AudioActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // Drains the work posted while the screen was set up, before the test touches its views.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Lets the 50 ms ticks of playback reach the screen.
     */
    private static void tick() throws InterruptedException {
        // Four tick lengths of wall time, then the queued main-thread work is run.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
    }

    private static void drag(View view, float fromX, float toX) {
        // DOWN at fromX picks the nearer CropView handle, MOVE carries it to toX, and UP leaves it
        // there. CropView ignores y.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private static String texts(View view) {
        // Collects the text of a view and of all its descendants in order, so a dialog's message
        // can be read whatever its layout.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Saves, then lets the export run until the loading tip gives way to what it shows next.
     */
    private static String save(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.qib_save).performClick();
        shadowOf(getMainLooper()).idle();
        // Polls at most 600 times at 50 ms, about 30 s, while the latest dialog still shows the
        // loading text. Each pass sleeps and then drains the looper, so a result posted back can
        // replace that dialog.
        for (int i = 0; i < 600 && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals("正在导出"); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        return texts(shown.getWindow().getDecorView());
    }

    @Test
    public void savesTheWholeSecondsOfTheDraggedRangeAsMp3() throws Exception {
        File song = temp.newFile("song.wav");
        // Makes a real 4 s, 440 Hz sine WAV with ffmpeg; exit code 0 shows it was written.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", song.getPath())
                .inheritIO().start().waitFor());
        Activity activity = open(song);
        View crop = activity.findViewById(R.id.crop_view);
        // Left handle from 0 to 30% of the width, then right handle from the end to 90%. At 4000
        // ms that is 1200 to 3600 ms, a 2400 ms range that the screen shows as 2 whole seconds.
        drag(crop, 0, crop.getWidth() * 0.3f);
        drag(crop, crop.getWidth(), crop.getWidth() * 0.9f);
        assertEquals("已选：00:00:02", ((TextView) activity.findViewById(R.id.tv_crop)).getText().toString());

        String shown = save(activity);
        // New files are those not in the earlier listing, and exactly one must appear.
        File[] added = exports.listFiles((dir, name) -> !java.util.Arrays.asList(before).contains(name));
        assertEquals(1, added.length);
        assertTrue(added[0].getName().startsWith("song") && added[0].getName().endsWith(".mp3"));
        // shown is the failure message, so a failure prints the whole dialog text.
        assertTrue(shown, shown.contains("已保存，保存路径：refuel/" + added[0].getName()));
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", added[0].getPath()).start();
        double seconds = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        // ffprobe reads the exported file's length. 2.0 ± 0.1 s shows that whole seconds were kept
        // rather than the 2.4 s dragged.
        assertEquals(2.0, seconds, 0.1);
    }

    @Test
    public void aRangeUnderOneSecondGivesTheTipAndSavesNothing() throws Exception {
        // An empty file is enough here, because the player's length comes from the registered
        // info.
        File song = temp.newFile("song.mp3");
        Activity activity = open(song);
        View crop = activity.findViewById(R.id.crop_view);
        // Right handle down to 20%, leaving 0 to 800 ms, which is under one second.
        drag(crop, crop.getWidth(), crop.getWidth() * 0.2f);
        assertEquals("裁剪时长最短1秒钟", save(activity));
        // The folder listing is unchanged, so nothing was written.
        assertArrayEquals(before, exports.list());
    }

    @Test
    public void aFileThatIsNotAudioGivesTheErrorTip() throws Exception {
        File broken = temp.newFile("broken.mp3");
        // Plain text bytes under an mp3 name; saving must show the error tip instead of writing a
        // file.
        Files.write(broken.toPath(), "not audio".getBytes());
        assertEquals("音频有误或已被处理过！", save(open(broken)));
    }

    @Test
    public void pausingKeepsThePlaceAndADragWhilePausedHolds() throws Exception {
        Activity activity = open(temp.newFile("song.mp3"));
        View play = activity.findViewById(R.id.qib_play);
        SeekBar bar = activity.findViewById(R.id.sb_music);
        TextView played = activity.findViewById(R.id.tv_play);
        // Play, let 1000 ms of looper time pass, pause, then play again. The shown position must
        // still read 1 s across the pause.
        play.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        tick();
        play.performClick();
        tick();
        play.performClick();
        tick();
        assertEquals("播放：00:00:01", played.getText().toString());

        // Pauses, then moves the bar to 3000 ms while paused. After resuming, the shown time must
        // be 3 s, so the seek made during the pause is kept.
        play.performClick();
        bar.setProgress(3000);
        // setProgress alone does not call onStopTrackingTouch, so the test calls it as a finished
        // drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        tick();
        play.performClick();
        tick();
        assertEquals("播放：00:00:03", played.getText().toString());
        // Ends the lifecycle, so the player and its ticks do not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingAfterPlayStopsTheTicksAndReleasesThePlayer() throws Exception {
        Activity activity = open(temp.newFile("song.mp3"));
        // Reads the private mMediaPlayer field by reflection to check the shadow player's state
        // after destroy; renaming that field breaks this test.
        java.lang.reflect.Field field = AudioActivity.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(activity);
        activity.findViewById(R.id.qib_play).performClick();
        controller.pause().stop().destroy();
        // After destroy, and a wait of several tick lengths, nothing may be left queued, which
        // shows no tick kept rescheduling itself.
        shadowOf(getMainLooper()).idle();
        Thread.sleep(200);
        assertTrue(shadowOf(getMainLooper()).isIdle());
        // END is the state a MediaPlayer reaches after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
