package ru.calvovel.android.lists.delegates;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.models.BookLists.LTMyBookList;

/**
 * Tells one my-books delegate that a book's complete (read) status changed.
 */
public final class BookReadStatusChangedBlock implements DelegatesHolder.Action<LTMyBookList.Delegate> {

    private final long bookId;
    private final int isFullyRead;

    public BookReadStatusChangedBlock(long bookId, int isFullyRead) {
        this.bookId = bookId;
        this.isFullyRead = isFullyRead;
    }

    @Override
    public void call(LTMyBookList.Delegate delegate) {
        delegate.isFinishedChanged(bookId, isFullyRead);
    }
}
