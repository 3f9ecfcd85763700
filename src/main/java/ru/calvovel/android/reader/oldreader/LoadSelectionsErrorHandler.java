/*
 * Reacts to a failed selections load by clearing the helper's loading flag, asking the listener to
 * refresh its lists, and logging the code and message. No Rx emitter is involved, so nothing
 * downstream receives an error.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class LoadSelectionsErrorHandler implements LTCatalitClient.ErrorHandler {
    public final ReaderSyncHelper syncHelper;
    public final ReaderSyncHelper.BookInfoSynchronizeListener syncListener;

    public LoadSelectionsErrorHandler(ReaderSyncHelper syncRunnable, ReaderSyncHelper.BookInfoSynchronizeListener syncListener){
        this.syncHelper = syncRunnable;
        this.syncListener = syncListener;
    }

    @Override
    public final void handleError(int errorCode, String errorMessage) {
        syncHelper.isLoadingSelections = false;

        syncListener.refreshListsAfterSync();

        syncHelper.logger.getValue().d("Error while loading selections from server: " + errorCode
                + " with message: " + errorMessage);
    }
}
