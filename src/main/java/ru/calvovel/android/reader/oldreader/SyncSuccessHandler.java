/*
 * After a successful server call, marks the given bookmarks as synced locally when a list is
 * present, or completes at once when the list is null. It subscribes on the io scheduler.
 * Completion goes to SyncCompleteAction and failure to SyncErrorAction, and both share the helper
 * and emitter.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import app.ui.listeners2.SyncErrorAction;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Completable;
import rx.Emitter;
import rx.schedulers.Schedulers;

public final class SyncSuccessHandler implements LTCatalitClient.SuccessHandler {
    public final ReaderSyncHelper helper;
    public final List bookIds;
    public final Emitter emitter;
    public final ReaderSyncHelper.BookInfoQuotesListener quotesListener;

    /**
     * The constructor takes the list and quotes listener before the helper and emitter, unlike the
     * field order.
     */
    public SyncSuccessHandler(List bookIds, ReaderSyncHelper.BookInfoQuotesListener quotesListener, ReaderSyncHelper helper, Emitter emitter) {
        this.helper = helper;
        this.bookIds = bookIds;
        this.emitter = emitter;
        this.quotesListener = quotesListener;
    }

    @Override
    public final void handleSuccess() {
        ReaderSyncHelper helper = this.helper;
        List bookIds = this.bookIds;
        Completable completable;
        Emitter emitter = this.emitter;
        if (bookIds != null) {
            completable = Completable.create(new BookmarkSyncOnSubscribe(helper, bookIds));
        } else {
            completable = Completable.complete();
        }
        completable
                .subscribeOn(Schedulers.io())
                .subscribe(new SyncCompleteAction(helper, this.quotesListener, emitter, bookIds), new SyncErrorAction(helper, emitter));
    }
}
