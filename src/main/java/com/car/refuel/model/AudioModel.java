/*
 * Immutable pair of an audio location and its title. It is Serializable so it can go in an intent
 * extra, as AudioActivity.show receives one.
 */
package com.car.refuel.model;

import java.io.Serializable;

public class AudioModel implements Serializable {

    private final String url;
    private final String title;

    public AudioModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
