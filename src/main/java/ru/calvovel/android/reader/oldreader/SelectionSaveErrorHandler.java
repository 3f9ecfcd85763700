/*
 * Handles a failed selection save. It logs the server code and message and requests a relogin or
 * auto user for code 200003. It then always fails the emitter with a client exception carrying the
 * same code and message.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Emitter;

public final class SelectionSaveErrorHandler implements LTCatalitClient.ErrorHandler {
    public final ReaderSyncHelper helper;
    public final Emitter emitter;

    public SelectionSaveErrorHandler(ReaderSyncHelper helper, Emitter emitter) {
        this.helper = helper;
        this.emitter = emitter;
    }

    @Override
    public final void handleError(int code, String message) {
        ReaderSyncHelper helper = this.helper;
        String str = "Error while saving selections to server: " + code + " with message: " + message;
        helper.logger.getValue().d(str);
        if (code == 200003) {
            helper.userManager.getValue().reloginOrCreateAutoUser();
        }

        emitter.onError(new ReaderSyncHelper$1(helper, code, message));
    }
}
