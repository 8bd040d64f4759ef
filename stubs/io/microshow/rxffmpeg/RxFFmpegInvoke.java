// Replacement for RxFFmpeg, which no registry here serves: runs the machine's ffmpeg.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the command off the main thread and reports on it: 100 and completion when ffmpeg
     * exits with 0, else an error with its output. Cancelling stops ffmpeg.
     */
    public Flowable<Integer> runCommandRxJava(String[] command) {
        Handler main = new Handler(Looper.getMainLooper());
        return Flowable.<Integer>create(emitter -> {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            emitter.setCancellable(process::destroy);
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() == 0) {
                // Only 100 is reported, once, after ffmpeg exits, unlike RxFFmpeg, which reports
                // progress while the command runs.
                emitter.onNext(100);
                emitter.onComplete();
            } else {
                // The error message is all of ffmpeg's output, because stderr is merged into
                // stdout.
                emitter.onError(new IOException(output));
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
