/*
 * Starts a mobile-commerce payment for a given sum and phone number and hands the returned
 * "order_id" to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class MCommerceInitRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_mcommerce_init";

    public MCommerceInitRequest(String sessionID, String sum, String phone,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionID, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        // The sum is sent as the caller's string, without any numeric conversion.
        params.put("sum", sum);
        params.put("phone", phone);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        // A reply with success true but no "order_id" still goes down the failure path, so the
        // handler only ever sees an order id that is present.
        if (success && objectMap.containsKey("order_id")) {
            result = objectMap.get("order_id");

            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(objectMap);
        }
    }
}
