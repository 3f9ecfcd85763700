package ru.calvovel.android.reader.generated;

/**
 * Receives search hits; isFull tells that the search went through the whole book
 */
public interface ReaderSearchObserver {
    void onSearchResults(java.util.ArrayList<ReaderSearchResult> searchResults, boolean isFull);
}
