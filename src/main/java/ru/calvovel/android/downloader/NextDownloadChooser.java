package ru.calvovel.android.downloader;

import androidx.annotation.Nullable;

import java.util.List;

import ru.calvovel.android.downloader.old.repository.book.booksource.ServerChapterSource;
import ru.calvovel.android.downloader.utils.NetworkChecker;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingItem;

public class NextDownloadChooser {

    private final NetworkChecker networkChecker;

    /**
     * Simple constructor
     *
     * @param networkChecker NetworkChecker
     */
    public NextDownloadChooser(NetworkChecker networkChecker) {
        this.networkChecker = networkChecker;
    }

    /**
     * Get next chapter to be downloaded
     *
     * @param book {@link Book} to download
     * @param chapter_to_process Chapter to process, if -1 - no chapter is chosen
     * @param type {@link DownloadTask.DownloadTaskType} download type
     * @param checker {@link DownloadChecker} to check if the next chapter is loading
     * @return the chapter for loading
     */
    @Nullable
    Integer getNextDownloadChapter(Book book, int chapter_to_process, DownloadTask.DownloadTaskType type, DownloadChecker checker) {
        // Returns nothing once the local chapter count equals the server chapter count.
        if (book.getServerBookSources().getNumChapters() == book.getLocalBookSources().getNumChapters()) {
            return null;
        }

        // A value of -1 means no chapter is chosen, so nothing is downloaded.
        if (chapter_to_process == -1)
            return null;

        // A FULL download, or any download over Wi-Fi, takes the first missing chapter in order.
        if (type == DownloadTask.DownloadTaskType.FULL ||
                networkChecker.hasWifi()) {
            return getNextDownloadChapterInternal(book, checker);
        } else if (type == DownloadTask.DownloadTaskType.PLAY) {
            //without Wi-Fi only the chapter after the playing one is chosen
            PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
            // Without Wi-Fi, a PLAY download fetches ahead only while this same book is actually
            // playing.
            if (playingItem == null ||
                    playingItem.getHubId() != book.getHubId() ||
                    !AudioPlayerInteractor.getInstance().isPlaying()) {
                return null;
            }

            int currentChapterIndex = playingItem.getCurrentChapterIndex();
            if (book.getHubId() == playingItem.getHubId()) {
                // The candidate is the chapter right after the one playing. For example, while
                // chapter 3 plays, chapter 4 is chosen, but only if it is within the server count,
                // not stored locally and not already downloading.
                currentChapterIndex++;// get next
                if (currentChapterIndex < book.getServerBookSources().getNumChapters()) {
                    if (!book.getLocalBookSources().contains(currentChapterIndex) &&
                            !checker.isChapterDownloading(book.getHubId(), currentChapterIndex)) {
                        return currentChapterIndex;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Scans chapters from 0 to the server count minus 1 and returns the lowest index that is
     * neither stored nor in progress. It returns null when every chapter is covered.
     */
    private Integer getNextDownloadChapterInternal(Book book, DownloadChecker checker) {
        //get the first missed
        final int numChapters = book.getServerBookSources().getNumChapters();
        for (int i = 0; i < numChapters; i++) {
            if (!book.getLocalBookSources().contains(i)) {
                if (!checker.isChapterDownloading(book.getHubId(), i)) {
                    return i;
                }
            }

        }

        return null;
    }

    /**
     * Get chapter that isn't downloaded
     *
     * @param book {@link Book} to process
     * @param checker {@link DownloadChecker} to check if the next chapter is loading
     * @return First not downloaded chapter of the current book
     */
    @Nullable
    Integer getNotDownloadChapter(Book book, DownloadChecker checker) {
        List<ServerChapterSource> events = book.getServerBookSources().getChapterSources();
        for (ServerChapterSource event : events) {
            // For an owned book, the trial entry (chapter -1) is skipped. For other books, the
            // trial can be returned.
            if (book.isMine() && event.getChapter() == -1) {
                continue;
            }
            if (book.getLocalBookSources().contains(event.getChapter())
                    || checker.isChapterDownloading(book.getHubId(), event.getChapter())) {
                continue;
            }
            return event.getChapter();
        }
        return null;
    }

    /**
     * Check if the given chapter is downloading
     */
    interface DownloadChecker {
        /**
         * Check if the given chapter is downloading
         *
         * @param hubId   Book ID
         * @param chapter Chapter
         * @return true if chapter is downloading
         */
        boolean isChapterDownloading(long hubId, int chapter);
    }
}
