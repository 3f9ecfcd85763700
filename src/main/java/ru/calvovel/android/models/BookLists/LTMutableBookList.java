/*
 * Contract for a book list that pages in more books, clears itself and reports reloads.
 */
package ru.calvovel.android.models.BookLists;

public interface LTMutableBookList extends LTBookList {
    void loadMoreBooks(int forceLimit);
    boolean canLoadMore();
    void clear();
    void notifyCacheClear();
    long lastReloadTime();
}
