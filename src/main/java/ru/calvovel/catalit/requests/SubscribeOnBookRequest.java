/*
 * Sends one numeric book id to the catalog API under "art". On a true success flag it stores true
 * as the result without calling a handler; otherwise it routes the reply to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SubscribeOnBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_subscr_available";

    public SubscribeOnBookRequest(String hash,
                                  long bookId,
                                  LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        // The id is sent as a long.
        params.put("art", bookId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            // On success only the result field is set, and the success handler is not called from
            // this method.
            result = success;
        } else {
            onFailure(dataResponse);
        }
    }
}
