/*
 * Hands the outcome of a finished request group to callbacks. When the group and its first request
 * both succeeded, that request's result goes to the data handler as a List. Otherwise the error
 * handler receives the first request's error code and message. Either handler may be null, and
 * then that outcome is simply not delivered.
 */
package ru.calvovel.android.network.catalit;

import java.util.List;

import ru.calvovel.android.network.executor.RequestExecutor;

public final class ListResultCompletion implements Runnable {
    public final RequestExecutor.RequestGroup group;
    public final LTCatalitClient.SuccessHandlerData successHandlerData;
    public final LTCatalitClient.ErrorHandler errorHandler;

    public ListResultCompletion(final RequestExecutor.RequestGroup group,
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
            if (group.requests.get(0).success) {
                LTCatalitClient.SuccessHandlerData shd = this.successHandlerData;
                if (shd != null) {
                    // The raw List cast does not check element types. A result that is not a List
                    // throws ClassCastException here, and a null result is passed on as null.
                    shd.handleSuccess((List) group.requests.get(0).result);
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
