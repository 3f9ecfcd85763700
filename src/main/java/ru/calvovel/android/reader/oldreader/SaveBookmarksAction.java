/*
 * Rx source body that uploads a book's notes. FB2 books post every note at once with the uid.
 * Other books first drop notes that are already synchronized, then request a lock id, and its
 * success handler performs the post. When nothing is left to send, the stream emits the list as it
 * stands and completes without a request.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;
import rx.functions.Action1;

public final class SaveBookmarksAction implements Action1 {
    public final ReaderSyncHelper syncHelper;
    public final List notes;
    public final long bookId;
    public final String uid;
    public final ReaderSyncHelper.BookInfoQuotesListener quotesListener;
    public final ReaderSyncHelper.BookInfoSynchronizeListener syncListener;

    public SaveBookmarksAction(ReaderSyncHelper syncRunnable, List notes,
                        long bookId, String uid,
                        ReaderSyncHelper.BookInfoQuotesListener quotesListener,
                        ReaderSyncHelper.BookInfoSynchronizeListener syncListener){
        this.syncHelper = syncRunnable;
        this.notes = notes;
        this.bookId = bookId;
        this.uid = uid;
        this.quotesListener = quotesListener;
        this.syncListener = syncListener;
    }

    @Override
    public final void call(Object emitter) {
        //noinspection unchecked
        Emitter<List> emitter1 = (Emitter<List>) emitter;
        if (notes != null && !notes.isEmpty()) {
            // The FB2 path skips both the filtering and the lock id step.
            if (syncHelper.book.isFb2())
                LTCatalitClient.getInstance().postBookmarks(bookId, notes, uid, new PostBookmarksSuccessHandler(notes, quotesListener, syncHelper, emitter1), new SaveSelectionsErrorHandler(syncHelper, syncListener, emitter1));
            else {
                // Already synchronized notes are not sent again, except positions
                for (int i = notes.size() - 1; i > -1 ; i--) {
                    if (((SelectionNote) notes.get(i)).isSynchronized() && !((SelectionNote) notes.get(i)).isPosition())
                        notes.remove(notes.get(i));
                }

                if (!notes.isEmpty()) {
                    LTCatalitClient.getInstance().requestLockId(bookId, new LockIdSuccessHandler(syncHelper, bookId, notes, uid, emitter1, quotesListener), new LockIdErrorHandler(syncHelper, emitter1));
                } else {
                    emitter1.onNext(notes);
                    emitter1.onCompleted();
                }
            }
        } else {
            // A null list is emitted as null and an empty one as empty.
            emitter1.onNext(notes);
            emitter1.onCompleted();
        }
    }
}
