/*
 * Turns a finished request group into a single callback. The success handler is called only when
 * both the group and its first request succeeded. Otherwise the error handler gets a code and
 * message. A null handler means that outcome is dropped silently, and a succeeded group must
 * contain at least one request.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.network.executor.RequestExecutor;

public final class DropBookmarksCompletion implements Runnable {
    public final RequestExecutor.RequestGroup group;
    public final LTCatalitClient.SuccessHandler successHandler;
    public final LTCatalitClient.ErrorHandler errorHandler;

    public DropBookmarksCompletion(final RequestExecutor.RequestGroup group,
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
            // Only request 0 is checked, so a group that succeeded overall can still report that
            // request's own error code and message.
            if (group.requests.get(0).success) {
                LTCatalitClient.SuccessHandler sh = this.successHandler;
                if (sh != null) {
                    sh.handleSuccess();
                }
            } else if (errorHandler != null) {
                errorHandler.handleError(group.requests.get(0).errorCode,
                    group.requests.get(0).errorMessage);
            }
        } else if (errorHandler != null) {
            errorHandler.handleError(group.errorCode,
                group.errorMessage);
        }
    }
}
