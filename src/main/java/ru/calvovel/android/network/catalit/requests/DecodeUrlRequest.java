/*
 * Sends a URL to the server's decoder function and, when the server reports success, passes the
 * raw reply map to the success handler. No field of the reply is parsed and result is not set, so
 * the handler receives the whole map.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class DecodeUrlRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_url_decoder";

    public DecodeUrlRequest(String requestId, String url,
            LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                // object is the same map as resultMap, including its "success" key.
                successHandler.handleSuccess(object);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
