/*
 * Fails the emitter when the lock id request errors, after logging the code and message. The error
 * object is built from the helper, the code and the message, and no retry or relogin is attempted
 * here.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;

public final class LockIdErrorHandler implements LTCatalitClient.ErrorHandler {
    public final ReaderSyncHelper syncHelper;
    public final Emitter emitter;

    public LockIdErrorHandler(ReaderSyncHelper syncRunnable, Emitter emitter) {
        this.syncHelper = syncRunnable;
        this.emitter = emitter;
    }

    @Override
    public final void handleError(int errorCode, String errorMessage) {
        syncHelper.logger.getValue().d("Error getting lockId param " + errorCode + ", message - " + errorMessage);
        emitter.onError(new ReaderSyncHelperClosure3(syncHelper, errorCode, errorMessage));
    }
}
