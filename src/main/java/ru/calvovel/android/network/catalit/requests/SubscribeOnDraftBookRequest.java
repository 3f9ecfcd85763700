/*
 * Subscribes the session to the draft book with the given art id, which is sent as "art".
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SubscribeOnDraftBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_subscr_draft";

    public SubscribeOnDraftBookRequest(String sid, long artId, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("art", artId);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            // success is true on this branch, so result becomes Boolean true; no handler is called
            // from here.
            result = success;
        } else {
            // A false success flag passes the full reply map to onFailure.
            onFailure(map);
        }
    }
}
