/*
 * Sends an existing session id to w_actualize_sid and passes the sid that the server returns on to
 * the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class ActualizeSidRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_actualize_sid";
    private static final String SID_PARAM = "sid";

    public ActualizeSidRequest(String lts, String sid, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put(SID_PARAM, sid);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");

        // Both a true success flag and a "sid" key are required. A true flag without the key takes
        // the failure path through onFailure(map).
        if (success && map.containsKey(SID_PARAM)) {
            // The sid value is passed on as it was parsed, without a cast to String.
            result = map.get(SID_PARAM);
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
