/*
 * Requests a mobile PIN without a session and passes the returned "mobpin" to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PinMobileRequest extends CatalitRequest {
    private static final String FUNCTION_NAME = "w_get_pin_mobile";
    private static final String FUNCTION_ID = "mobpin_authorise";

    public PinMobileRequest(LTCatalitClient.SuccessHandlerData<Object> successHandler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        // FUNCTION_ID fills the first constructor argument, which is the slot the other requests
        // fill with a session id.
        super(FUNCTION_ID, FUNCTION_NAME, successHandler, errorHandler);
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        // A success without "mobpin" is routed to onFailure like an error reply.
        if (success && objectMap.containsKey("mobpin")) {
            result = objectMap.get("mobpin");

            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(objectMap);
        }
    }
}
