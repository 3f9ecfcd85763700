/*
 * Handles a failed upload response for a book. Code 101019 moves the book to loading state 4,
 * saves it and notifies delegates. Code 101401 makes sure the custom-book sync timer is running
 * and retries the upload, with UserBookUploadCallback and BookUploadErrorHandler as its callbacks.
 * The shared uploadingUris set stops a second upload of the same URI from starting, and
 * BookUploadErrorHandler removes the URI again if the retry fails. All other codes are ignored.
 */
package ru.calvovel.android.ralvifen;

import android.net.Uri;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Timer;

import ru.calvovel.android.booklists.R;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class UploadErrorResponseHandler implements LTCatalitClient.ErrorHandler {

    public final Book book;
    public final Uri uri;
    public final LTUserBooksManager manager;

    public UploadErrorResponseHandler(Uri uri, LTUserBooksManager manager, Book book) {

        this.manager = manager;
        this.book = book;
        this.uri = uri;
    }

    @Override
    public void handleError(int code, String message) {
        // This is the manager's own set rather than a copy, so the add below changes shared state.
        HashSet<Uri> uploadingUris = manager.uploadingUris;
        if (code == 101019) {
            CoreUtilsKt.runUi(() -> {
                Toast.makeText(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), R.string.user_books_custom_book_restriction, Toast.LENGTH_SHORT).show();
                book.setLoadingState(4);
                manager.saveBook(book);
                for (LTUserBooksManagerDelegate delegate : manager.delegates.getActiveDelegates()) {
                    manager.loggerProvider.getValue().e("Log count " + delegate.getClass().toString());
                    delegate.onCustomBookLoadingStateChanged(book);
                }
            });
            // This log runs at once on the calling thread, usually before the queued UI work.
            manager.loggerProvider.getValue().e("Invalid file hash");

        } else if (code == 101401) {
            // The timer is started only for custom books, and only when none is running. The
            // cancel below stops any task left over after syncTimer was set to null.
            if (book.isCustomBook()) {
                if (manager.syncTimer == null) {
                    if (manager.syncTask != null) {
                        manager.syncTask.cancel();
                    }
                    if (manager.syncTimer != null) {
                        manager.syncTimer.cancel();
                    }
                    manager.syncTimer = null;
                    manager.syncTimer = new Timer();
                    manager.syncTask = new CustomBooksSyncTask(manager);

                    // The first run comes after 10 000 ms, and later runs follow every
                    // RETRY_PERIOD ms.
                    manager.syncTimer.schedule(manager.syncTask, 10000L, LTUserBooksManager.RETRY_PERIOD);
                }
            }
            // For 101401 the retry happens whether or not the book is custom. The URI is added
            // before the call, so a sync tick that runs at the same time skips this file.
            if (!uploadingUris.contains(uri)) {
                uploadingUris.add(uri);
                LTCatalitClient.getInstance().uploadUserBook(
                        uri,
                        new UserBookUploadCallback(uri, manager, book),
                        new BookUploadErrorHandler(uri, manager, book)
                );
            }
        }
    }
}
