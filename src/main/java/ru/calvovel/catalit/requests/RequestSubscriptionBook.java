/*
 * Sends one book id to the catalog API under the "art" key and keeps only the boolean success flag
 * of the reply.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class RequestSubscriptionBook extends ru.calvovel.catalit.requests.CatalitRequest {
    public static final String FUNCTION_NAME = "w_get_slonogift_art";

    public RequestSubscriptionBook(String hash, String bookId, LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("art", bookId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        // The reply is read as a map, and result gets the same boolean as success. This method
        // calls neither handler, so the outcome stays in those two fields.
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        result = success;
    }
}
