/*
 * Wraps two library-loan calls: requesting a book and cancelling that request. Each call is sent
 * as a one-request group handed to the executor through the base class. Each method builds its
 * request with a fresh id from _nextRequestId. It then sets a completion handler that reads that
 * request back from the group and routes the outcome to the caller's success or error callback.
 * Either callback may be null, and a null one is simply skipped.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;

import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.request.CancelRequestBooksFromLibrary;
import ru.calvovel.android.network.request.CatalitRequest;
import ru.calvovel.android.network.request.GetBookFromLibraryRequest;

/**
 * Class that groups all feature methods using Catalit Read Dynamic API.
 */
public final class LTCatalitReadDynamicClient extends LTCatalitV2ClientBase {

    public LTCatalitReadDynamicClient(@NonNull RequestExecutor executor, @NonNull Logger logger) {
        super(executor);
    }

    public void cancelRequestBookFromLib(long bookId,
                                         LTCatalitClient.SuccessHandler doOnSuccess,
                                         LTCatalitClient.ErrorHandler doOnFail) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0;
        group.requests.add(new CancelRequestBooksFromLibrary(_nextRequestId(), bookId));
        group.completeHandler = () -> {
            // Index 0 is the request added above, the only one in the group. The handler reads its
            // success flag and its error code and message from it.
            CatalitRequest request = group.requests.get(0);
            if (request.success) {
                if (doOnSuccess != null) {
                    doOnSuccess.handleSuccess();
                }
            } else if (doOnFail != null) {
                doOnFail.handleError(request.errorCode, request.errorMessage);
            }
        };
        enqueueRequests(group);
    }

    public void requestBookFromLib(long bookId,
                                   LTCatalitClient.SuccessHandlerData<Boolean> doOnSuccess,
                                   LTCatalitClient.ErrorHandler doOnFail) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0;
        group.requests.add(new GetBookFromLibraryRequest(_nextRequestId(), bookId));
        group.completeHandler = () -> {
            CatalitRequest request = group.requests.get(0);
            if (request.success) {
                if (doOnSuccess != null) {
                    // The cast takes the value GetBookFromLibraryRequest.parseResponse stores:
                    // true when the reply marked the book as instant to read.
                    doOnSuccess.handleSuccess((Boolean) request.result);
                }
            } else if (doOnFail != null) {
                doOnFail.handleError(request.errorCode, request.errorMessage);
            }
        };
        enqueueRequests(group);
    }
}
