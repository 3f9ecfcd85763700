/*
 * Authorises with a one-time PIN via w_pin_authorise, sending the PIN as otpin, and hands the sid
 * string from the response to the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class PinAuthRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_pin_authorise";

    public PinAuthRequest(String sid, String pin, LTCatalitClient.SuccessHandler<Object> onSuccess,
                          LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("otpin", pin);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // A false server flag uses the shared map-based failure path; a true flag without a sid is
        // handled locally below.
        if (!success) {
            onFailure(responseMap);
            return;
        }
        // In this case the request marks itself failed, records code 200010, and calls the error
        // handler directly rather than going through onFailure.
        if (!responseMap.containsKey("sid")) {
            success = false;
            errorCode = 200010;
            errorMessage = "No sid paran in response";
            if (errorHandler != null) {
                errorHandler.handleError(errorCode, errorMessage);
            }
            return;
        }
        result = (String) responseMap.get("sid");
        if (successHandler != null) {
            successHandler.handleSuccess(result);
        }
    }
}
