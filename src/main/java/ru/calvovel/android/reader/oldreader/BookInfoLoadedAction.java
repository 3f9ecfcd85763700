/*
 * Receives the loaded detailed book for a reader. On a null result it logs, records a non-fatal
 * Crashlytics report tagged with the book id, and runs the missing callback. Otherwise it stores
 * the book on the helper, builds an upsale data helper for the book's hub id, and runs the loaded
 * callback. Exactly one of the two callbacks runs per call.
 */
package ru.calvovel.android.reader.oldreader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.store.helpers.UpsaleDataHelper;

import rx.functions.Action1;

public final class BookInfoLoadedAction implements Action1 {
    public final ReaderSyncHelper helper;
    public final long bookId;
    public final Runnable onMissing;
    public final Runnable onLoaded;

    public BookInfoLoadedAction(ReaderSyncHelper helper, long bookId, Runnable onMissing, Runnable onLoaded) {
        this.helper = helper;
        this.bookId = bookId;
        this.onMissing = onMissing;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void call(Object value) {
        DetailedBookDomain input = (DetailedBookDomain) value;
        ReaderSyncHelper helper = this.helper;
        if (input == null) {
            final long bookId = this.bookId;
            final String msg = "BookInfoDomain is not found for hubId: [" + bookId + "]";
            helper.logger.getValue().d(msg);

            // The custom keys are set before recordException so that they are attached to this
            // report.
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.setCustomKey("book_id", bookId);
            firebaseCrashlytics.setCustomKey("non_fatal_priority", "error");
            firebaseCrashlytics.recordException(new IllegalStateException(msg));
            this.onMissing.run();
            return;
        }

        helper.detailedBook = input;
        // The upsale helper is recreated for each loaded book, keyed by the loaded book's own hub
        // id rather than by the bookId field.
        helper.upsaleDataHelper = new UpsaleDataHelper(helper.upsaleDataSource, input.getHubId());
        this.onLoaded.run();
    }
}
