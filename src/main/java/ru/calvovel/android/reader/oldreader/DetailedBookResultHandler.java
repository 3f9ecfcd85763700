/*
 * Handles the result of a detailed-book lookup for one hubId. A null result sends a message to the
 * helper's logger and runs onNotFound. A non-null result is stored as the helper's bookInfo and
 * then onFound runs, so exactly one runnable runs per call.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;

import rx.functions.Action1;

public final class DetailedBookResultHandler implements Action1 {
    public final ReaderSyncHelper readerSyncHelper;
    public final long hubId;
    public final Runnable onNotFound;
    public final Runnable onFound;

    public DetailedBookResultHandler(ReaderSyncHelper readerSyncHelper, long hubId, Runnable onNotFound, Runnable onFound) {
        this.readerSyncHelper = readerSyncHelper;
        this.hubId = hubId;
        this.onNotFound = onNotFound;
        this.onFound = onFound;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        DetailedBookDomain detailedBookDomain = (DetailedBookDomain) obj;
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        long hubId = this.hubId;
        Runnable onNotFound = this.onNotFound;
        Runnable onFound = this.onFound;
        if (detailedBookDomain == null) {
            String message = "BookInfoDomain is not found for hubId: [" + hubId + "]";
            readerSyncHelper.logger.getValue().d(message);
            onNotFound.run();
            return;
        }
        // The assignment comes before onFound, so that callback can already read the new bookInfo.
        readerSyncHelper.bookInfo = detailedBookDomain;
        onFound.run();
    }
}
