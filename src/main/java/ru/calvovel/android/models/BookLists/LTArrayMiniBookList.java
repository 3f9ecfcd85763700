/*
 * Adapts a list of MiniBook objects to the LTBookList interface by wrapping them once as
 * BookMainInfo. It never loads or notifies: delegates, refresh and unsubscribe are no-ops, and
 * isLoading is always false.
 */
package ru.calvovel.android.models.BookLists;

import androidx.annotation.NonNull;

import java.util.List;

import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.MiniBook;
import ru.calvovel.android.core.wrappers.MiniBookInfoWrapper;

public class LTArrayMiniBookList implements LTBookList {

    public final List<BookMainInfo> mBooks;

    public LTArrayMiniBookList(@NonNull List<MiniBook> books) {
        // Wrapping happens only here. Later lookups read from the wrapper list returned by
        // createWrappers, not from the MiniBook list passed in.
        mBooks = MiniBookInfoWrapper.createWrappers(books);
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
