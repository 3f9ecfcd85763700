package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Sets a pdf bookmark lock for one book through "w_set_pdf_bookmark_lock", sending the book id as
 * "art". It returns the reply's "lock_id" through the success handler.
 */
public class RequestLockPdfBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_pdf_bookmark_lock";

    public RequestLockPdfBookmarks(String secretKey,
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
        // A reply has to both succeed and contain "lock_id" to reach the success handler. A
        // successful reply without the key is routed to onFailure like any error.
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
