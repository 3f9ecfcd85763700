/*
 * Success handler for a user book upload: it marks the book synced, stores the id the response
 * carries, saves the book and then drops the uri from the manager's uploading uris.
 */
package ru.calvovel.android.ralvifen;

import android.net.Uri;

import java.util.List;

import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class UserBookUploadCallback implements LTCatalitClient.SuccessHandlerData {
    public final LTUserBooksManager manager;
    public final Book book;
    public final Uri uri;

    public UserBookUploadCallback(Uri uri, LTUserBooksManager manager, Book book) {
        this.manager = manager;
        this.book = book;
        this.uri = uri;
    }

    @Override
    public final void handleSuccess(Object responseData) {
        List<String> stringCustomBookId = (List) responseData;
        int ping = LTUserBooksManager.ATTEMPT_DELAY;
        Book book = this.book;
        book.setSynced(true);
        // Only the first list element is used; it must parse as a long, and an empty list throws
        // before the book is saved.
        book.setSyncId(Long.parseLong(stringCustomBookId.get(0)));
        LTUserBooksManager manager = this.manager;
        manager.updateBookInDatabase(book);
        // Removing the uri last keeps it listed as uploading until the database update has
        // returned.
        manager.uploadingUris.remove(uri);
    }
}
