/*
 * Holds a book's server chapter sources, which may list the same chapters in several bitrate
 * groups. Lookups walk the groups in the order of supportedGroups and use the first group that has
 * a match.
 */
package ru.calvovel.android.downloader.old.repository.book.booksource;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.utils.UtilsKotlin;

import rx.Observable;

public class ServerBookSources implements Serializable {

    private static final long serialVersionUID = -6259519687830662259L;

    /**
     * The list order is the preference order: 128, 192, 64, 32, 16 kbps, then unknown. Sources
     * whose group is not listed are ignored by getChapter and getNumChapters.
     */
    public static final List<Integer> supportedGroups = Collections.unmodifiableList(Arrays.asList(
            ServerChapterSource.GROUP_STANDARD_128_KBPS,
            ServerChapterSource.GROUP_STANDARD_192_KBPS,
            ServerChapterSource.GROUP_STANDARD_64_KBPS,
            ServerChapterSource.GROUP_MOBILE_32_KBPS,
            ServerChapterSource.GROUP_MOBILE_16_KBPS,
            ServerChapterSource.GROUP_UNCKNOWN));

    private ArrayList<ServerChapterSource> chapterSources;

    public ServerBookSources(ArrayList<ServerChapterSource> chapterSources) {

        this.chapterSources = chapterSources;
    }

    @Nullable
    public ServerChapterSource getTrial() {
        return UtilsKotlin.Companion.findLatest(chapterSources, serverChapterSource -> serverChapterSource.getChapter() == ServerChapterSource.CHAPTER_TRIAL);
    }

    public ServerChapterSource getChapter(final int chapterId) {
        // The group-ordered stream is synchronous, so it emits before the trailing just(null), and
        // null results only when no group holds chapterId. For example, chapter 2 present in
        // groups 5 and 3 returns the group 3 (128 kbps) entry.
        ServerChapterSource firstItem = Observable.merge(Observable.from(supportedGroups)
                        .flatMap(number ->
                                Observable.from(chapterSources)
                                        .filter(serverChapterSource -> serverChapterSource.getGroupId() == number).toList())
                        .flatMap(Observable::from)
                        .filter(serverChapterSource -> (serverChapterSource.getChapter() == chapterId)),
                Observable.just(null))
                .toBlocking()
                .first();

        return firstItem;
    }

    public int getNumChapters() {
        // Counts the non-trial sources of each group in preference order, skips empty groups and
        // returns the first count, or 0. For example, group 3 empty and group 5 with 10 chapters
        // gives 10.
        return Observable.merge(Observable.from(supportedGroups)
                        .flatMap(aInteger -> Observable.from(chapterSources).filter(serverTrackSource -> serverTrackSource.getGroupId() == aInteger).filter(serverTrackSource -> !serverTrackSource.isTrial()).toList()).map(List::size).filter(integer -> integer != 0),
                Observable.just(0))
                .toBlocking()
                .first();
    }

    public ArrayList<ServerChapterSource> getChapterSources() {
        // Returns a copy, so callers that change the list leave this instance unchanged.
        return new ArrayList<>(chapterSources);
    }

}
