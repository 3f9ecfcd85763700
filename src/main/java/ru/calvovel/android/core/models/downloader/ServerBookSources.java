package ru.calvovel.android.core.models.downloader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class stores sources for downloading for a particular book. Supports
 * chapter sources. Sources are set from the information obtained from the server side.
 */
@Deprecated
public class ServerBookSources implements Serializable {
    private static final long serialVersionUID = -6259519687830662259L;
    private final ArrayList<ServerChapterSource> chapterSources;

    /**
     * Creates a ServerBookSources object.
     *
     * @param chapterSources list of chapter sources.
     */
    public ServerBookSources(List<ServerChapterSource> chapterSources) {
        // Copies the caller's list, so later changes to it leave this object untouched; a null
        // list throws NullPointerException here.
        this.chapterSources = new ArrayList<>(chapterSources);
    }

    /**
     * @return true, if this object stores at least one chapter sources.
     */
    public boolean containsAnyChapter() {
        return !chapterSources.isEmpty();
    }

    /**
     * @return list of available chapter sources.
     */
    public ArrayList<ServerChapterSource> getChapterSources() {
        // Returns a fresh copy each call, so callers cannot add or remove sources held by this
        // object.
        return new ArrayList<>(chapterSources);
    }
}
