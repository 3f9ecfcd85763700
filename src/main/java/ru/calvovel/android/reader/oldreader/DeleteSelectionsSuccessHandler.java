/*
 * Handles a successful bookmark delete on the server by handing the deleted list to
 * BookmarkCleanupAction on the io scheduler. The emitter is passed along, so that action, not this
 * handler, has to signal the subscriber.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class DeleteSelectionsSuccessHandler implements LTCatalitClient.SuccessHandler {
    public final ReaderSyncHelper syncHelper;
    public final List bookmarks;
    public final long bookId;
    public final Emitter emitter;

    public DeleteSelectionsSuccessHandler(ReaderSyncHelper syncRunnable, List bookmarks,
                                   long bookId, Emitter emitter) {
        this.syncHelper = syncRunnable;
        this.bookmarks = bookmarks;
        this.bookId = bookId;
        this.emitter = emitter;
    }

    @Override
    public final void handleSuccess() {
        syncHelper.logger.getValue().d("Successfully deleted");
        // Wrapping the list in Observable.just with subscribeOn moves the cleanup work off the
        // thread that delivered the server reply.
        Observable.just(bookmarks)
                .subscribeOn(Schedulers.io())
                .subscribe(new BookmarkCleanupAction(syncHelper, bookId, emitter));
    }
}
