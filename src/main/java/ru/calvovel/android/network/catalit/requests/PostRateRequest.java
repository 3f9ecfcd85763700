/*
 * Submits a numeric rating for an item, optionally tagged with an entity type, and signals success
 * to the handler with null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostRateRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_add_item_rating";

    public PostRateRequest(String sessionId, int rating,
                           ru.calvovel.catalit.LTCatalitClient.ReviewEntity entity, long itemId,
                           LTCatalitClient.SuccessHandlerData<Object> successHandler,
                           LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        final Map<String, Object> params = new HashMap<>();
        params.put("item_id", itemId);
        // With a null entity, the "entity" key is left out of the request entirely.
        if (entity != null) {
            // The entity's toString() value is what is sent.
            params.put("entity", entity.toString());
        }
        params.put("rating", rating);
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
