/*
 * Mutable holder pairing a title with a duration; both fields are public, so the getters and
 * setters are just one of two ways to reach the same values.
 */
package ru.calvovel.android.mediaInforetriever;

public class MediaInfo {
    public MediaInfo(String title, long duration) {
        this.title = title;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String title;
    public long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
