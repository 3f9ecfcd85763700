/*
 * Handles a failed upload of selections. It refreshes the listener's lists first and logs the code
 * and message. On code 200003 it asks the account manager to relogin or create an auto user. It
 * then fails the emitter with an error built from the helper, the code and the message.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;

public final class SaveSelectionsErrorHandler implements LTCatalitClient.ErrorHandler {
    public final ReaderSyncHelper syncHelper;
    public final ReaderSyncHelper.BookInfoSynchronizeListener syncListener;
    public final Emitter emitter;

    public SaveSelectionsErrorHandler(ReaderSyncHelper syncRunnable, ReaderSyncHelper.BookInfoSynchronizeListener syncListener,
                               Emitter emitter){
        this.syncHelper = syncRunnable;
        this.syncListener = syncListener;
        this.emitter = emitter;
    }

    @Override
    public final void handleError(int errorCode, String errorMessage) {
        // Lists are refreshed even though the save failed, before any error reaches subscribers.
        syncListener.refreshListsAfterSync();

        syncHelper.logger.getValue().d("Error while saving selections to server: " + errorCode
                + " with message: " + errorMessage);
        if (errorCode == 200003) {
            syncHelper.accountManager.getValue().reloginOrCreateAutoUser();
        }
        emitter.onError(new ReaderSyncHelperClosure4(syncHelper, errorCode, errorMessage));
    }
}
