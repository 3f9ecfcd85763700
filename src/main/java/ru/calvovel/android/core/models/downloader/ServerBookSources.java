package ru.calvovel.android.core.models.downloader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper;
import ru.calvovel.android.core.models.book.BookInfo;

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
    /**
     * Reports, as a non-fatal, an audio chapter that the book's file list should hold but does not.
     */
    public static void audioChapterNullNonFatal(BookInfo book, ArtFileListWrapper artFileListWrapper, int chapterIndex, int numChapters) {
        FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Audio chapter " + chapterIndex
                + " of " + numChapters + " is missing for book " + book.getHubId()
                + ", files in list: " + artFileListWrapper.getAllArtFiles().size()));
    }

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
