/*
 * Wraps a ready-made list of BookMainInfo as an LTBookList that never loads. isLoading is always
 * false, and the delegate, refresh and unsubscribe methods do nothing, so no change notifications
 * are ever sent.
 */
package ru.calvovel.android.models.BookLists;

import androidx.annotation.NonNull;

import java.util.List;

import ru.calvovel.android.core.models.BookMainInfo;

public class LTArrayBookList implements LTBookList {

    /**
     * Held by reference, not copied, so edits the caller makes to the list show up in size and
     * index lookups.
     */
    public final List<BookMainInfo> mBooks;

    public LTArrayBookList(@NonNull List<BookMainInfo> books) {
        mBooks = books;
    }

    @Override
    public BookMainInfo bookAtIndex(int index) {
        return mBooks.get(index);
    }

    @Override
    public long bookIdAtIndex(int index) {
        return mBooks.get(index).getHubId();
    }

    @Override
    public int size() {
        return mBooks.size();
    }

    @Override
    public void addDelegate(Delegate l) {
        // fake
    }

    @Override
    public void removeDelegate(Delegate l) {
        // fake
    }

    @Override
    public void removeAllDelegates() {
        // fake
    }

    @Override
    public void unsubscribeFromEvents() {
        // fake
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void refresh(boolean force) {
        // fake
    }
}
