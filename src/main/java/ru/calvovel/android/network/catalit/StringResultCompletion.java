/*
 * Hands the outcome of a finished request group to callbacks. When the group and its first request
 * both succeeded, that request's result is cast to String and passed to the data handler.
 * Otherwise the error handler receives the first request's error code and message. A null handler
 * means that outcome is not delivered anywhere.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.network.executor.RequestExecutor;

public final class StringResultCompletion implements Runnable {
    public final RequestExecutor.RequestGroup group;
    public final LTCatalitClient.SuccessHandlerData successHandlerData;
    public final LTCatalitClient.ErrorHandler errorHandler;

    public StringResultCompletion(final RequestExecutor.RequestGroup group,
                           final LTCatalitClient.SuccessHandlerData successHandlerData,
                           final LTCatalitClient.ErrorHandler errorHandler) {
        this.group = group;
        this.successHandlerData = successHandlerData;
        this.errorHandler = errorHandler;
    }

    @Override
    public void run() {
        RequestExecutor.RequestGroup group = this.group;
        boolean groupSuccess = group.success;
        LTCatalitClient.ErrorHandler errorHandler = this.errorHandler;
        if (groupSuccess) {
            // A succeeded group must hold at least one request, since request 0 alone decides the
            // outcome.
            if (group.requests.get(0).success) {
                LTCatalitClient.SuccessHandlerData shd = this.successHandlerData;
                if (shd != null) {
                    // A result that is not a String throws ClassCastException here, while a null
                    // result reaches the handler as null.
                    shd.handleSuccess((String) group.requests.get(0).result);
                }
            } else if (errorHandler != null) {
                errorHandler.handleError(
                    group.requests.get(0).errorCode,
                    group.requests.get(0).errorMessage);
            }
        } else if (errorHandler != null) {
            errorHandler.handleError(group.requests.get(0).errorCode,
                group.requests.get(0).errorMessage);
        }
    }
}
