package ru.calvovel.android.core.models.downloader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
     * Audio groups, searched in this order when choosing or counting chapters; sources of any
     * other group are ignored.
     */
    public static final List<Integer> audioSupportedGroups = Collections.unmodifiableList(Arrays.asList(
            ServerChapterSource.GROUP_STANDARD_128_KBPS,
            ServerChapterSource.GROUP_STANDARD_192_KBPS,
            ServerChapterSource.GROUP_STANDARD_64_KBPS,
            ServerChapterSource.GROUP_MOBILE_32_KBPS,
            ServerChapterSource.GROUP_MOBILE_16_KBPS,
            ServerChapterSource.GROUP_UNCKNOWN));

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

    /**
     * The source of the given audio chapter from the first listed group that has it; null when no
     * group has it. The trial chapter is CHAPTER_TRIAL.
     */
    public ServerChapterSource getAudioChapter(int chapterIndex) {
        for (Integer group : audioSupportedGroups) {
            for (ServerChapterSource chapterSource : chapterSources) {
                if (chapterSource.getGroupId() == group && chapterSource.getChapter() == chapterIndex) {
                    return chapterSource;
                }
            }
        }
        return null;
    }

    /**
     * Number of non-trial chapters in the first listed group that has any; 0 when every group is
     * empty.
     */
    public int getAudioNumChapters() {
        for (Integer group : audioSupportedGroups) {
            int count = 0;
            for (ServerChapterSource chapterSource : chapterSources) {
                if (chapterSource.getGroupId() == group && !chapterSource.isTrial()) {
                    count++;
                }
            }
            if (count != 0) {
                return count;
            }
        }
        return 0;
    }
}
