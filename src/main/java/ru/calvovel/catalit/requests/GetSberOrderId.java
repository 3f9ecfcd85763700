/*
 * Starts a payment through "w_sbonline_init" for the given sum. It hands the reply's "order_id"
 * value to the success handler exactly as the parsed map holds it.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class GetSberOrderId extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_sbonline_init";

    public GetSberOrderId(double sum, String sessionId, LTCatalitClient.SuccessHandler<Object> successCallback,
                        LTCatalitClient.ErrorHandler errorCallback) {

        super(sessionId, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> newParams = new HashMap<String, Object>();
        newParams.put("sum", sum);
        this.params = newParams;
    }

    @Override
    public void onSuccess(Object response, Response raw) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // Both must hold: a successful reply that lacks "order_id" is treated as a failure and the
        // whole map goes to onFailure.
        if (success && responseMap.containsKey("order_id")) {
            result = responseMap.get("order_id");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else
            onFailure(responseMap);
    }
}
