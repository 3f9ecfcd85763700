/*
 * Reports a finished request group to the caller. The success handler runs only when the group
 * succeeded and its first request did too. A failing first request in a succeeded group passes
 * that request's code and message to the error handler. A failed group passes the group's own code
 * and message instead. Null handlers are skipped.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.network.executor.RequestExecutor;

public final class ReaderWebtoonEventsCompletion implements Runnable {
    public final RequestExecutor.RequestGroup group;
    public final LTCatalitClient.SuccessHandler successHandler;
    public final LTCatalitClient.ErrorHandler errorHandler;

    public ReaderWebtoonEventsCompletion(final RequestExecutor.RequestGroup group,
                                  final LTCatalitClient.SuccessHandler successHandler,
                                  final LTCatalitClient.ErrorHandler errorHandler) {
        this.group = group;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void run() {
        RequestExecutor.RequestGroup group = this.group;
        boolean groupSuccess = group.success;
        LTCatalitClient.ErrorHandler errorHandler = this.errorHandler;
        if (groupSuccess) {
            // Only request 0 is inspected, so a succeeded group must hold at least one request or
            // get(0) throws.
            if (group.requests.get(0).success) {
                LTCatalitClient.SuccessHandler successHandler = this.successHandler;
                if (successHandler != null) {
                    successHandler.handleSuccess();
                }
            } else {
                if (errorHandler != null) {
                    errorHandler.handleError(group.requests.get(0).errorCode,
                        group.requests.get(0).errorMessage);
                }
            }
        } else {
            if (errorHandler != null) {
                errorHandler.handleError(group.errorCode,
                    group.errorMessage);
            }
        }
    }
}
