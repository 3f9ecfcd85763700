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
}
