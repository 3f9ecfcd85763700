/*
 * Adds a list of arts to the user's likes via w_add_arts_to_likes, sending the ids under arts. It
 * calls the success handler with null when the server reports success; otherwise the response map
 * goes to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class PostponeBooksRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_add_arts_to_likes";

    public PostponeBooksRequest(String sid, List<Long> artIds, LTCatalitClient.SuccessHandler<Object> onSuccess,
                                LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        // The caller's list object is stored by reference, not copied.
        paramsMap.put("arts", artIds);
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
