/*
 * Posts a text review of an item, with an optional caption and a required entity type, and signals
 * success to the handler with null.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostReviewRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_add_item_review";

    public PostReviewRequest(String sessionId, @Nullable String caption, @NonNull String review,
                             @NonNull ru.calvovel.catalit.LTCatalitClient.ReviewEntity entity, long itemId,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler,
                             LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        final Map<String, Object> params = new HashMap<>();
        params.put("item_id", itemId);
        // entity is dereferenced unconditionally, so a null here throws before the params are
        // complete; the @NonNull contract is what prevents that.
        params.put("entity", entity.toString());
        // A null caption leaves the "caption" key out, whereas review is always sent.
        if (caption != null) {
            params.put("caption", caption);
        }
        params.put("review", review);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            if (successHandler != null) successHandler.handleSuccess(null);
        } else {
            onFailure(objectMap);
        }
    }
}
