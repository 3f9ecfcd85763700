/*
 * Adds a list of art ids to the user's likes in one call and signals success to the handler with
 * null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostponeBooksRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_add_arts_to_likes";

    public PostponeBooksRequest(String sessionId, List<Long> arts,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        final Map<String, Object> params = new HashMap<>();
        // The whole id list goes under a single "arts" key; this request does not split or
        // deduplicate it.
        params.put("arts", arts);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            // No payload is read from the reply; only the success flag decides the outcome.
            if (successHandler != null) successHandler.handleSuccess(null);
        } else {
            onFailure(objectMap);
        }
    }
}
