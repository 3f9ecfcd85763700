/*
 * Receives the lock id from the server and, if it is present, posts the book's notes. The sync
 * success handler and the save error handler are chained onto the same emitter.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;

public final class LockIdSuccessHandler implements LTCatalitClient.SuccessHandlerData<String> {
    public final ReaderSyncHelper syncHelper;
    public final long bookId;
    public final List notes;
    public final String uid;
    public final Emitter emitter;
    public final ReaderSyncHelper.BookInfoQuotesListener quotesListener;

    public LockIdSuccessHandler(ReaderSyncHelper syncRunnable, long bookId, List notes, String uid, Emitter emitter, ReaderSyncHelper.BookInfoQuotesListener quotesListener) {
        this.syncHelper = syncRunnable;
        this.bookId = bookId;
        this.notes = notes;
        this.uid = uid;
        this.emitter = emitter;
        this.quotesListener = quotesListener;
    }

    @Override
    public final void handleSuccess(String lockId) {
        // A null lock id counts as failure and ends the stream with an error instead of posting.
        if (lockId != null) {
            // For an FB2 book the uid is sent in place of the lock id.
            LTCatalitClient.getInstance().postBookmarks(bookId, notes, syncHelper.book.isFb2()? uid : lockId, new SyncSuccessHandler(notes, quotesListener, syncHelper, emitter), new SelectionSaveErrorHandler(syncHelper, emitter));
        } else
            emitter.onError(new ReaderSyncHelperClosure2(syncHelper));
    }
}
