/*
 * Handles the result of loading one book's info. When info arrives, it takes that book off the
 * shared postponed-book list and reports completion for its id through the callback. When nothing
 * arrives, it reports an error instead.
 */
package ru.calvovel.android.di.provider;

import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded;
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;

public final class UnpostponeBookListener implements OnBookInfoLoaded {

    public final long bookId;
    public final BookViewHolderProvider.ActionCallback callback;

    public UnpostponeBookListener(long bookId, BookViewHolderProvider.ActionCallback callback) {
        this.bookId = bookId;
        this.callback = callback;
    }

    @Override
    public final void onBookInfoLoaded(MiniBookDomain bookInfoDomain) {
        long bookId = this.bookId;
        BookViewHolderProvider.ActionCallback callback = this.callback;
        // A null result counts as a failed load. The book is taken off the postponed list only
        // when info is present, so a failure leaves the list unchanged.
        if (bookInfoDomain != null) {
            LTBookListManager.getInstance().getPostponedBookList().unpostponeBook(bookId);
            callback.onActionComplete(bookId);
        } else {
            callback.onActionError(bookId);
        }
    }
}
