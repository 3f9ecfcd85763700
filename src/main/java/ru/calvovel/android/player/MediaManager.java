/*
 * Holds the book being played and its PlayingItem, moves playback from chapter to chapter, and
 * writes the listening position back into the book's bookmark. The constructor restores the last
 * book from preferences with a blocking database read. handlePlayNextChapter and saveProgress
 * update playingItem and the bookmark, then report through the Callback, which does the actual
 * pausing, stopping and preparing. It also creates a PlaybackController with itself as the
 * listener.
 */
package ru.calvovel.android.player;

import androidx.annotation.NonNull;

import app.audio.player.support.BookInfoFlatMapFunc;
import app.audio.player.support.BookInfoLoadFunc;
import app.audio.player.support.PlaybackController;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.player.additional.BookRepository;
import ru.calvovel.android.player.event.PlayingItem;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public final class MediaManager implements PlaybackController.Listener {

    public final Callback callback;

    public final LTPreferences preferences = LTPreferences.getInstance();

    public Subscription subscription;

    /**
     * volatile so that a book set on one thread is seen by reads on another.
     */
    public volatile BookMainInfo currentBook;
    public PlaybackController playbackController;

    public PlayingItem playingItem;

    public PlayerDependencyProvider dependencyProvider;
    public boolean paused;

    public MediaManager(@NonNull Callback callback, PlayerDependencyProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;

        this.callback = callback;

        //try to restore playing item
        final long bookId = preferences.getLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", 0);
        // 0 is the default when nothing is stored, so only a positive id triggers a restore, and
        // only books with some audio are restored.
        if (bookId > 0) {
            // toBlocking().first() waits for the database result, so construction blocks the
            // calling thread until it arrives.
            Book book = BookRepository.getInstance().getBookFromDb(bookId).toBlocking().first();
            if (book != null && book.isAnyAudio()) {
                currentBook = BookInfoWrapper.createWrapper(book);
                playingItem = PlayingItem.createFromBook(currentBook, dependencyProvider);
            }
        }

        playbackController = new PlaybackController(this);

        Timber.d("InPlayerBookInteractor created ");
    }

    public final Observable<BookMainInfo> loadBookInfo(final long hubId, final BookMainInfo mainInfo) {
        return Observable.just(mainInfo)
                .flatMap(BookInfoFlatMapFunc.INSTANCE)
                .flatMap(new BookInfoLoadFunc(this, hubId))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Whole-book progress as a rounded percent, 0 when nothing is playing; for example, 450 of
     * 1000 gives 45000 / 1000 = 45.
     */
    public final int getProgressPercent() {
        return playingItem == null
                ? 0
                : Math.round((float) (playingItem.getTotalProgress() * 100L) / playingItem.getTotalDuration());
    }

    public Book getBook() {
        return currentBook != null ? currentBook.getBook() : null;
    }

    public void handlePlayNextChapter(boolean isOfflineNow) {
        Timber.d("try handlePlayNextChapter");
        // Without both a playing item and a book there is no chapter to advance from, so it does
        // nothing.
        if (playingItem == null || currentBook == null)
            return;
        final int currentChapterIndex = playingItem.getCurrentChapterIndex();
        final int audioNumChapters = currentBook.getServerBookSources().getAudioNumChapters();
        // At chapter -1 or the last chapter, if that chapter's progress has not yet reached its
        // duration, the item is rebuilt at the same chapter and marked fully played. It plays only
        // when the index is not -1 and the device is offline. For example, with 10 chapters, index
        // 9 and progress short of the duration, this branch is taken.
        if ((currentChapterIndex == -1 || currentChapterIndex == audioNumChapters - 1) && playingItem.getCurrentChapterDuration() != playingItem.getCurrentChapterProgress()) {
            Timber.d("handlePlayNextChapter book: " + playingItem.getHubId() + " chapter " + currentChapterIndex);
            callback.pausePlaying();
            playingItem = PlayingItem.createFromBook(currentBook, currentChapterIndex, 0, dependencyProvider);
            playingItem.setCurrentChapterProgress(playingItem.getCurrentChapterDuration());
            Bookmark bookmark = Bookmark.updateBookmark(
                    currentBook.getHubId(), currentBook.getListenPosition(),
                    currentChapterIndex, 0, getProgressPercent());
            currentBook.getBook().setListenPosition(bookmark);

            callback.onMediaItemPrepared(playingItem, currentChapterIndex != -1 && isOfflineNow);
        } else if (currentChapterIndex == -1 || currentChapterIndex >= audioNumChapters - 1) {
                callback.stopPlaying();
        } else {
            // The normal case: for example, index 3 of 10 moves to chapter 4 at position 0.
            int nextChapter = currentChapterIndex+1;
            callback.pausePlaying();
            Timber.d("handlePlayNextChapter book: " + playingItem.getHubId() + " chapter " + nextChapter);

            playingItem = PlayingItem.createFromBook(currentBook, nextChapter, 0, dependencyProvider);
            Bookmark bookmark = Bookmark.updateBookmark(
                    currentBook.getHubId(), currentBook.getListenPosition(),
                    nextChapter, 0, getProgressPercent());
            currentBook.getBook().setListenPosition(bookmark);

            // The bookmark has already moved to the next chapter before this check, so a book the
            // user doesn't own and can't play by subscription keeps the new position even though
            // an error is reported and nothing is prepared.
            if (!dependencyProvider.isBookAvailableBySubscription(currentBook) && !currentBook.isMine() && nextChapter != -1) {
                callback.onError(new SubscriptionError("Not available by subscr"));
                return;
            }

            callback.onMediaItemPrepared(playingItem, isOfflineNow);
        }
    }

    /**
     * progress is the position within the current chapter.
     */
    public void saveProgress(int progress) {
        if(playingItem == null)
            return;

        int currentChapterIndex = playingItem.getCurrentChapterIndex();

        if(currentBook != null) {
            Bookmark bookmark = currentBook.getListenPosition();
            // Computed before the item's chapter progress is updated, so the percent reflects the
            // previous position.
            int progressPercent = getProgressPercent();

            long hubId = currentBook.getHubId();
            bookmark = Bookmark.updateBookmark(
                    hubId, bookmark,
                    currentChapterIndex, progress, progressPercent);

            // Taking the max with the stored value means the saved read percent never goes down
            // when the user seeks backwards.
            dependencyProvider.updateBookReadProgress(hubId, Math.max(currentBook.getBook().getReadPercentValue(), progressPercent));

            playingItem.setCurrentChapterProgress(progress);
            currentBook.getBook().setListenPosition(bookmark);
        }
    }

    /**
     * Extends Error rather than Exception, so it is unchecked; here it is handed to
     * Callback.onError rather than thrown.
     */
    public static class SubscriptionError extends Error {
        public SubscriptionError(String message) {
            super(message);
        }
    }


    public interface Callback {
        void updateMetadata(PlayingItem playingItem);

        void onMediaItemPrepared(PlayingItem item, boolean play);

        void pausePlaying();

        void seekTo(long seekPos);

        void onEndChapter(long hubId, int nextChapter, int chapterLen);

        void onBookEnded(long hubId);

        void stopPlaying();

        void onError(Throwable throwable);
    }

}
