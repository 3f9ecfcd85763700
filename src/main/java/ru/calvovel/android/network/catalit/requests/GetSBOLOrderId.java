/*
 * Asks the server to start a payment for the given amount and passes the returned order id to the
 * success handler. The amount is sent as a float under sum. A false success flag or a reply
 * without order_id goes to onFailure with the whole map.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetSBOLOrderId extends CatalitRequest{

    public static final String FUNCTION_NAME = "w_sbonline_init";

    public GetSBOLOrderId(float amount,
                          String sessionId,
                          LTCatalitClient.SuccessHandlerData<Object> successHandler,
                          LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("sum", amount);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success && map.containsKey("order_id")) {
            // The order id is passed on exactly as it came in the reply map, with no conversion.
            result = map.get("order_id");
            if (successHandler != null)
                successHandler.handleSuccess(result);
        } else {
            onFailure(map);
        }
    }
}
