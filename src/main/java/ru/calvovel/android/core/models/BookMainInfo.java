package ru.calvovel.android.core.models;

import ru.calvovel.android.core.classifier.BookClassifier;
import ru.calvovel.android.core.models.book.BookLocalDataRetriever;

/**
 * Adds ownership, download and sync state to the base book view, plus access to locally stored
 * data.
 */
public interface BookMainInfo extends BaseBookInfo, BookLocalDataRetriever {
    boolean isPurchased();
    boolean isDownloaded();
    boolean isMine();
    boolean isBookGotBySubsc();
    int getCompleteStatusWithSyncState();
    boolean isPostponed();
    /**
     * Redeclared so implementations must provide a readable description.
     */
    String toString();
    int isBelverexExclusive();
    BookClassifier getClassifier();
    boolean isPodcastSubscribed();

    /**
     * The full book behind this view; null when the view holds no full Book (a mini book).
     */
    default Book getBook() {
        return null;
    }

    /**
     * The linked text-to-speech book of this book, or null when none is linked.
     */
    default BookMainInfo getLinkedTtsBook() {
        return null;
    }

    default void setLinkedTtsBook(BookMainInfo ttsBook) {
        Book book = getBook();
        if (book != null) {
            book.setLinkedTtsBook(ttsBook != null ? ttsBook.getBook() : null);
        }
    }

    default boolean hasTtsLinkedBook() {
        return getLinkedTtsBook() != null;
    }

    default long getPodcastParentId() {
        Book book = getBook();
        return book != null ? book.getPodcastParentId() : 0L;
    }

    default String getPodcastParentName() {
        Book book = getBook();
        return book != null ? book.getPodcastParentName() : null;
    }

    default int getPodcastCnt() {
        Book book = getBook();
        return book != null ? book.getPodcastCnt() : 0;
    }

    default int getPodcastLeftToBuy() {
        Book book = getBook();
        return book != null ? book.getPodcastLeftToBuy() : 0;
    }

    /**
     * Stores the release-subscription state on the full book behind this view (1 = subscribed).
     */
    default void setPreorderSubscr(Integer preorderSubscr) {
        Book book = getBook();
        if (book != null) {
            book.setPreorderSubscr(preorderSubscr);
        }
    }

    default boolean isPodcastComplete() {
        Book book = getBook();
        return book != null && book.isPodcastComplete();
    }
}
