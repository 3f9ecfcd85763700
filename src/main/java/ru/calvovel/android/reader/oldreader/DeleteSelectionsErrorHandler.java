/*
 * Handles a failed server call for deleting a book's bookmarks. It logs the code and message and
 * runs recovery steps for two specific codes. It then always fails the Rx emitter, so the
 * subscriber sees an error even after recovery has run.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;

public final class DeleteSelectionsErrorHandler implements LTCatalitClient.ErrorHandler {
    public final ReaderSyncHelper syncHelper;
    public final long bookId;
    public final Emitter emitter;

    public DeleteSelectionsErrorHandler(ReaderSyncHelper syncRunnable, long bookId, Emitter emitter) {
        this.syncHelper = syncRunnable;
        this.bookId = bookId;
        this.emitter = emitter;
    }

    @Override
    public final void handleError(int errorCode, String errorMessage) {
        syncHelper.logger.getValue().d("Error while deleting selections from server: " + errorCode
                + " with message: " + errorMessage);
        if (errorCode == 200003) {
            syncHelper.accountManager.getValue().reloginOrCreateAutoUser();
        }
        // On 101156 the bookmarks and selections of this book that are marked for deletion are
        // removed locally anyway, and the error is still emitted afterwards.
        if (errorCode == 101156) {
            syncHelper.removeMarkedToDeleteBookmarksUseCase.getValue().invokeJava(bookId);
            syncHelper.removeMarkedToDeleteSelectionsUseCase.getValue().invokeJava(bookId);
        }
        emitter.onError(new ReaderSyncHelperClosure5(syncHelper, errorCode, errorMessage));
    }
}
