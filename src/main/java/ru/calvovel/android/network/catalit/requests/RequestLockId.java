/*
 * Calls the "w_set_bookmark_lock" write function for one book id, sent as "art". It passes the
 * reply's "lock_id" value to the success handler. Any unsuccessful reply goes to onFailure with
 * the reply map.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RequestLockId extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_bookmark_lock";

    public RequestLockId(String secretKey,
                         long bookID,
                         LTCatalitClient.SuccessHandlerData<Object> handler,
                         LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", bookID);
        params = parameters;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {

            // The value is taken from the map as is, with no type conversion. If the key is
            // absent, Map.get gives null and the handler receives null.
            result = responseMap.get("lock_id");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
