/*
 * Sends a book id to the server under art and records the reply's success flag as the result.
 * onSuccess calls neither the success handler nor onFailure; it only stores the flag in both
 * success and result.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetSubscriptionBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_get_slonogift_art";

    public GetSubscriptionBookRequest(String sessionId, String bookId,
                                      LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // bookId is passed as a string here, unlike the long ids other requests send.
        params.put("art", bookId);

        this.params = params;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        result = success;
    }

}
