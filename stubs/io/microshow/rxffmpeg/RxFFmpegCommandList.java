// Replacement for RxFFmpeg, which no registry here serves: runs the machine's ffmpeg.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

/**
 * An ffmpeg command line that overwrites its output.
 */
public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
