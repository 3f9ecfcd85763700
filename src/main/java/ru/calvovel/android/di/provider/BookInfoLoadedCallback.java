/*
 * Handles the result of loading one book's info for a list action: a loaded book is taken out of
 * the shared postponed list before success is reported, and a missing one is reported as an error,
 * both under the stored book id.
 */
package ru.calvovel.android.di.provider;

import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded;
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;

public final class BookInfoLoadedCallback implements OnBookInfoLoaded {
    public final BookViewHolderProvider.ActionCallback callback;
    public final long bookId;

    public BookInfoLoadedCallback(long bookId, BookViewHolderProvider.ActionCallback callback) {
        this.bookId = bookId;
        this.callback = callback;
    }

    @Override
    public final void onBookInfoLoaded(MiniBookDomain miniBookDomain) {
        long bookId = this.bookId;
        BookViewHolderProvider.ActionCallback actionCallback = this.callback;
        // Null means the info was not loaded; unpostponing runs before onActionComplete so the
        // callback already sees the book out of the postponed list.
        if (miniBookDomain != null) {
            LTBookListManager.getInstance().getPostponedBookList().unpostponeBook(bookId);
            actionCallback.onActionComplete(bookId);
        } else {
            actionCallback.onActionError(bookId);
        }
    }
}
