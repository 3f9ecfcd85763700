/*
 * Failure callback for the status check that CustomBooksSyncTask starts for each synced book.
 * Every failure is logged. Only an HTTP 404 changes anything: the stored book is moved to loading
 * state 3, saved, and delegates are notified on the UI thread. Any other failure leaves the book
 * as it is, so the next timer tick polls it again.
 */
package ru.calvovel.android.ralvifen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.foundation.utils.NetworkFailure;

public final class CheckStatusFailureHandler implements Function1<NetworkFailure, Unit> {
    public final long bookId;
    public final LTUserBooksManager manager;

    public CheckStatusFailureHandler(LTUserBooksManager manager, long bookId) {
        this.manager = manager;
        this.bookId = bookId;
    }

    @Override
    public Unit invoke(NetworkFailure failure) {
        manager.loggerProvider.getValue().e("Error user books check status");
        if (failure instanceof NetworkFailure.HttpFailure && ((NetworkFailure.HttpFailure) failure).getCode() == 404) {
            // bookId holds the sync id that CustomBooksSyncTask passed in, so the lookup uses that
            // value.
            Book currentBook = LTUserBooksManager.findBookById(bookId);
            // If a 404 arrives for a book that no longer exists locally, nothing happens.
            if (currentBook != null) {
                currentBook.setLoadingState(3);
                manager.saveBook(currentBook);
                CoreUtilsKt.runUi(() -> {
                    for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                        delegate.onCustomBookLoadingStateChanged(currentBook);
                    }
                });
            }
        }
        return Unit.INSTANCE;
    }
}
