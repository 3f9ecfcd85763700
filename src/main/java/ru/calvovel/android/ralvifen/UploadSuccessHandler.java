/*
 * Success callback for an upload. It ignores the response data and, on the UI thread, calls
 * onCustomBookSuccessUploaded on every active delegate with the book it was given. It does not
 * change the loading state, and it leaves uploadingUris untouched.
 */
package ru.calvovel.android.ralvifen;

import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class UploadSuccessHandler implements LTCatalitClient.SuccessHandlerData {

    public final Book book;
    public final LTUserBooksManager manager;

    public UploadSuccessHandler(LTUserBooksManager manager, Book book) {

        this.manager = manager;
        this.book = book;
    }

    @Override
    public void handleSuccess(Object data) {
        CoreUtilsKt.runUi(() -> {
            for (LTUserBooksManagerDelegate o : manager.delegates.getActiveDelegates()) {
                o.onCustomBookSuccessUploaded(book);
            }
        });
    }
}
