/*
 * Completes a bookmark upload: it logs, tells the quotes listener to publish, then emits the
 * uploaded notes once and completes the stream.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;

public final class PostBookmarksSuccessHandler implements LTCatalitClient.SuccessHandler {
    public final ReaderSyncHelper syncHelper;
    public final ReaderSyncHelper.BookInfoQuotesListener quotesListener;
    public final Emitter emitter;
    public final List notes;

    public PostBookmarksSuccessHandler(List notes, ReaderSyncHelper.BookInfoQuotesListener quotesListener,
                                ReaderSyncHelper syncHelper, Emitter emitter) {
        this.syncHelper = syncHelper;
        this.quotesListener = quotesListener;
        this.emitter = emitter;
        this.notes = notes;
    }
    @Override
    public final void handleSuccess() {
        syncHelper.logger.getValue().d("Successfully updated");
        // Publishing comes before onNext, so the listener is notified before subscribers receive
        // the notes and the completion.
        quotesListener.publishQuotes();
        emitter.onNext(notes);
        emitter.onCompleted();
    }
}
