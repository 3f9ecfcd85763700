/*
 * Read-side client calls. Each public method wraps one request in a new request group and attaches
 * a completion handler that turns group success or failure into the caller's callbacks. It then
 * enqueues the group on the shared executor and returns at once, so results arrive later through
 * the handlers. On success, the value is read back from the request object that parseResponse
 * filled.
 */
package ru.calvovel.android.network.catalit;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.request.PostReviewRequest;
import ru.calvovel.android.network.request.UploadUserBookHashRequest;
import ru.calvovel.android.network.request.UploadUserBookRequest;

public final class LTCatalitReadClient extends LTCatalitV2ClientBase {
    public LTCatalitReadClient(@NonNull final RequestExecutor executor) {
        super(executor);
    }

    /**
     * The caption may be null and is then left out of the request parameters. If errorHandler is
     * null, failures are dropped with no callback.
     */
    public void postReview(
            @Nullable String caption,
            @NonNull String review,
            @NonNull ru.calvovel.catalit.LTCatalitClient.ReviewEntity entity,
            long itemId,
            @NonNull final LTCatalitClient.SuccessHandler successHandler,
            @Nullable final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup reqGroup = new RequestExecutor.RequestGroup();
        reqGroup.id = 0;
        // Each request takes a fresh id from the base class's shared generator.
        PostReviewRequest request = new PostReviewRequest(_nextRequestId(), caption, review, entity, itemId);
        reqGroup.requests.add(request);
        reqGroup.completeHandler = new RequestExecutor.RequestGroupCompleteHandler() {
            @Override
            public void onSuccess() {
                successHandler.onSuccess();
            }

            @Override
            public void onFailure(Exception e, int failedRequestId) {
                // failedRequestId is not used, because the group holds a single request.
                if (errorHandler != null) errorHandler.onFailure(e);
            }
        };

        enqueueRequests(reqGroup);
    }

    /**
     * On success, the handler receives the upload id list that UploadUserBookRequest parsed. If
     * errorHandler is null, failures are ignored.
     */
    public void uploadUserBook(
            Uri bookUri,
            @NonNull final LTCatalitClient.SuccessHandlerData<List<String>> successHandler,
            final LTCatalitClient.ErrorHandler errorHandler) {

        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 11;

        UploadUserBookRequest actionReq = new UploadUserBookRequest(_nextRequestId(), bookUri);
        group.requests.add(actionReq);

        group.completeHandler = new RequestExecutor.RequestGroupCompleteHandler() {
            @Override
            public void onSuccess() {
                // The cast matches the List<String> that UploadUserBookRequest.parseResponse
                // assigns. That method falls back to an empty list, so a parsed response never
                // yields null here.
                successHandler.onSuccess((List<String>) actionReq.getResult());
            }

            @Override
            public void onFailure(Exception e, int failedRequestId) {
                if (errorHandler != null) {
                    errorHandler.onFailure(e);
                }
            }
        };

        enqueueRequests(group);
    }

    /**
     * file_uri is sent to the server as the hash_book parameter. On success, the handler gets the
     * "art" string from the response.
     */
    public void uploadUserBookHash(
            String file_uri,
            @NonNull final LTCatalitClient.SuccessHandlerData<String> successHandler,
            final LTCatalitClient.ErrorHandler errorHandler) {

        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        // Uses the same group id, 11, as uploadUserBook.
        group.id = 11;
        UploadUserBookHashRequest actionReq = new UploadUserBookHashRequest(_nextRequestId(), file_uri);
        group.requests.add(actionReq);

        group.completeHandler = new RequestExecutor.RequestGroupCompleteHandler() {
            @Override
            public void onSuccess() {
                // The cast matches the getAsString value stored by
                // UploadUserBookHashRequest.parseResponse.
                successHandler.onSuccess((String) actionReq.getResult());
            }

            @Override
            public void onFailure(Exception e, int failedRequestId) {
                if (errorHandler != null) {
                    errorHandler.onFailure(e);
                }
            }
        };

        enqueueRequests(group);
    }
}
