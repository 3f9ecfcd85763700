/*
 * Handles a failed upload request for one book. It first drops the book's URI from the manager's
 * set of uploads in progress. Code 101019 then moves the book to loading state 4 with a
 * restriction toast, and code 101003 moves it to state 3 with a rights toast. In both cases the
 * book is saved and the active delegates are told on the UI thread. Every other code is only
 * logged.
 */
package ru.calvovel.android.ralvifen;

import android.net.Uri;
import android.widget.Toast;

import ru.calvovel.android.booklists.R;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class BookUploadErrorHandler implements LTCatalitClient.ErrorHandler {

    public final Book book;
    public final Uri uri;
    public final LTUserBooksManager manager;

    public BookUploadErrorHandler(Uri uri, LTUserBooksManager manager, Book book) {

        this.manager = manager;
        this.uri = uri;
        this.book = book;
    }

    @Override
    public void handleError(int code, String message) {
        // Removing the URI lets CustomBooksSyncTask start this upload again on a later tick,
        // because it skips URIs that are still in uploadingUris.
        manager.uploadingUris.remove(uri);
        if(code == 101019) {
            // The toast, the state change, the save and the delegate calls all run on the UI
            // thread, after handleError has already returned.
            CoreUtilsKt.runUi(() -> {
                Toast.makeText(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), R.string.user_books_custom_book_restriction, Toast.LENGTH_SHORT).show();
                book.setLoadingState(4);
                manager.saveBook(book);
                for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                    manager.loggerProvider.getValue().e("Log count " + delegate.getClass().toString());
                    delegate.onCustomBookLoadingStateChanged(book);
                }
            });
        }
        else if (code == 101003){
            manager.uploadingUris.remove(uri);
            // The delegates are notified before the toast is shown, which is the reverse of the
            // order in the 101019 branch.
            CoreUtilsKt.runUi(() -> {
                book.setLoadingState(3);
                manager.saveBook(book);
                for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                    delegate.onCustomBookLoadingStateChanged(book);
                }
                Toast.makeText(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), R.string.user_requarter_rights, Toast.LENGTH_SHORT).show();
            });
        }
        // This runs for every code, including codes that no branch handles, and it runs before the
        // UI work queued above.
        manager.loggerProvider.getValue().e("Error uploading book");
    }
}
