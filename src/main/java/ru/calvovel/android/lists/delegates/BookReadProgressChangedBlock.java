package ru.calvovel.android.lists.delegates;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.models.BookLists.LTMyBookList;

/**
 * Tells one my-books delegate that a book's read progress changed.
 */
public final class BookReadProgressChangedBlock implements DelegatesHolder.Action<LTMyBookList.Delegate> {

    private final long bookId;
    private final int progress;

    public BookReadProgressChangedBlock(long bookId, int progress) {
        this.bookId = bookId;
        this.progress = progress;
    }

    @Override
    public void call(LTMyBookList.Delegate delegate) {
        delegate.progressChanged(bookId, progress);
    }
}
