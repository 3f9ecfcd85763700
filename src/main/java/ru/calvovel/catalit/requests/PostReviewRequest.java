/*
 * Posts a text review for an item via w_add_item_review and reports success to the handler with a
 * null result. Nothing in the response beyond its success flag is read.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class PostReviewRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_add_item_review";

    public PostReviewRequest(String sid, String subject, String review, LTCatalitClient.ReviewEntity entity,
                      long itemId, LTCatalitClient.SuccessHandler<Object> onSuccess, LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("item_id", itemId);
        // entity must be non-null, because toString is called on it; a null entity throws
        // NullPointerException in the constructor.
        paramsMap.put("entity", entity.toString());
        // caption is sent only when a subject is given, whereas review is put into the map even
        // when it is null.
        if (subject != null) {
            paramsMap.put("caption", subject);
        }
        paramsMap.put("review", review);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
