/*
 * Rx source body that asks the server to drop a book's bookmarks. It wires the reply to the delete
 * success and error handlers, and both share the same emitter.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;
import rx.functions.Action1;

public final class DropBookmarksAction implements Action1 {
    public final ReaderSyncHelper syncHelper;
    public final List bookmarks;
    public final long bookId;

    public DropBookmarksAction(ReaderSyncHelper syncRunnable,  List bookmarks, long bookId){
        this.syncHelper = syncRunnable;
        this.bookmarks = bookmarks;
        this.bookId = bookId;
    }
    @Override
    public final void call(Object emitter) {
        //noinspection unchecked
        Emitter<List> emitter1 = (Emitter<List>) emitter;
        // With a null or empty list no request is made: the emitter gets a single null item and
        // completes, rather than receiving the list itself.
        if (bookmarks != null && !bookmarks.isEmpty()) {
            LTCatalitClient.getInstance().dropBookmarks(bookId, bookmarks,
                    new DeleteSelectionsSuccessHandler(syncHelper, bookmarks,
                            bookId, emitter1),
                    new DeleteSelectionsErrorHandler(syncHelper, bookId, emitter1));
        } else {
            emitter1.onNext(null);
            emitter1.onCompleted();
        }
    }
}
