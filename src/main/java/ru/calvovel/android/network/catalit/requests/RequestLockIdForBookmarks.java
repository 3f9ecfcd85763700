/*
 * Calls the same "w_set_bookmark_lock" function as RequestLockId, with the book id as "art". It
 * returns the "lock_id" value through the success handler. The reply counts as usable only when it
 * is successful and also contains "lock_id".
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RequestLockIdForBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_bookmark_lock";

    public RequestLockIdForBookmarks(String secretKey,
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
        // A reply that reports success but has no "lock_id" key is treated as a failure and sent
        // to onFailure. So the success handler runs only when the key is present.
        if (success && responseMap.containsKey("lock_id")) {

            result = responseMap.get("lock_id");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
