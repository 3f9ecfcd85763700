/*
 * After a sync step delivers its list, deletes the bookmarks and quotes marked for removal for one
 * book id. It then signals the emitter with one null item followed by completion.
 */
package ru.calvovel.android.reader.oldreader;

import java.util.List;

import rx.Emitter;
import rx.functions.Action1;

public final class BookmarkCleanupAction implements Action1 {
    public final ReaderSyncHelper helper;
    public final long bookId;
    public final Emitter emitter;

    public BookmarkCleanupAction(ReaderSyncHelper helper, long bookId, Emitter emitter) {
        this.helper = helper;
        this.bookId = bookId;
        this.emitter = emitter;
    }

    @Override
    public final void call(Object value) {
        List list = (List)value;
        ReaderSyncHelper helper = this.helper;
        helper.removeMarkedBookmarksUseCase.getValue().invokeJava(this.bookId);
        helper.removeMarkedToDeleteQuoteListUseCase.getValue().invokeJava(this.bookId);
        Emitter emitter = this.emitter;
        // The emitter gets exactly one item, null, so subscribers learn only that both removals
        // returned.
        emitter.onNext(null);
        emitter.onCompleted();
    }
}
