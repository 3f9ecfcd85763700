/*
 * Applies an upload state reported by the server to the stored custom book, then stops the
 * periodic sync once no custom book is left in loading state 0. CustomBooksSyncTask creates it
 * with the book's sync id. Each branch that sets a loading state first checks that the state
 * actually differs, then saves the book and notifies delegates on the UI thread. Because of that
 * check, repeated polls that return the same state cause no extra saves or callbacks.
 */
package ru.calvovel.android.ralvifen;

import android.widget.Toast;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.booklists.R;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState;

public final class BookUploadStateHandler implements Function1<BookUploadState, Unit> {

    public final long bookId;
    public final LTUserBooksManager manager;

    public BookUploadStateHandler(LTUserBooksManager manager, long bookId) {
        this.manager = manager;
        this.bookId = bookId;
    }

    @Override
    public Unit invoke(BookUploadState bookUploadState) {
        // If the book no longer exists locally, the response is ignored and the timer check below
        // is skipped too.
        Book book = LTUserBooksManager.findBookById(bookId);
        if (book == null) {
            return Unit.INSTANCE;
        }
        // UPLOADED and RELEASE leave the loading state unchanged. For custom books,
        // onCustomBookUploaded fires on every call that reports one of these states.
        if (bookUploadState == BookUploadState.UPLOADED || bookUploadState == BookUploadState.RELEASE) {
            if (book.isCustomBook()) {
                CoreUtilsKt.runUi(() -> {
                    for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                        delegate.onCustomBookUploaded(book);
                    }
                });
            }
        } else if (bookUploadState == BookUploadState.WAIT || bookUploadState == BookUploadState.PROCESS) {
            // WAIT and PROCESS map to state 0. A book in state 0 keeps the sync timer alive in the
            // check further down.
            if (book.getLoadingState() != 0) {
                book.setLoadingState(0);
                manager.saveBook(book);
                CoreUtilsKt.runUi(() -> {
                    for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                        delegate.onCustomBookLoadingStateChanged(book);
                    }
                });

            }
        } else if (bookUploadState == BookUploadState.DAMAGED) {
            if (book.getLoadingState() != 2) {
                book.setLoadingState(2);
                manager.saveBook(book);
                // DAMAGED maps to state 2. The notification goes through DeferredUiAction type 0,
                // which also removes nulled delegates and shows the upload-failure snackbar.
                CoreUtilsKt.runUi(new DeferredUiAction(0, manager, book));
            }
        } else if (bookUploadState == BookUploadState.ERROR || bookUploadState == BookUploadState.DELETED) {
            // ERROR and DELETED map to state 3, shown with a generic error toast.
            if (book.getLoadingState() != 3) {
                book.setLoadingState(3);
                manager.saveBook(book);
                CoreUtilsKt.runUi(() -> {
                    Toast.makeText(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), R.string.dialog_error_message, Toast.LENGTH_SHORT).show();
                    for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                        delegate.onCustomBookLoadingStateChanged(book);
                    }
                });
            }
        }

        // Stop the sync timer once no custom book is still being processed
        try {
            // Only two columns are loaded, so the Book objects here are only partly filled. They
            // are read for the check and never saved.
            QueryBuilder<Book, Long> qb = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
            qb.selectColumns("is_custom_book", "custom_loading_state");
            List<Book> booksList = qb.where().eq("is_custom_book", true).query();

            for (Book currentBook : booksList) {
                // A single custom book still in state 0 is enough to keep the timer running.
                if (currentBook.isCustomBook() && (currentBook.getLoadingState() == 0)) {
                    return Unit.INSTANCE;
                }
            }
            // Cancelling both objects and setting syncTimer to null lets
            // UploadErrorResponseHandler's null check start a new timer later.
            if (manager.syncTask != null) {
                manager.syncTask.cancel();
            }
            if (manager.syncTimer != null) {
                manager.syncTimer.cancel();
            }
            manager.syncTimer = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
