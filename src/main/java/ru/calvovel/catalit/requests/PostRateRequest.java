/*
 * Submits a rating for an item via w_add_item_rating with item_id, rating and, when given, the
 * entity type. On success the handler gets null, since nothing from the response is kept.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class PostRateRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_add_item_rating";

    public PostRateRequest(String sid, int rating, LTCatalitClient.ReviewEntity entity,
                           long itemId, LTCatalitClient.SuccessHandler<Object> onSuccess,
                           LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("item_id", itemId);
        // A null entity just leaves the entity parameter out, unlike the review request, which
        // calls toString on it unconditionally.
        if (entity != null) {
            paramsMap.put("entity", entity.toString());
        }
        paramsMap.put("rating", rating);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // Only the success flag is read from the response.
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
