/*
 * Reports a click on a spam pack to the server, sending the pack's id under "spam". On success
 * null is passed to the success handler; on failure the reply goes to onFailure(map).
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SpamClickRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_spam_click";

    public SpamClickRequest(String sid, String spamPackId,
            LTCatalitClient.SuccessHandlerData<Object> successHandler,
            LTCatalitClient.ErrorHandler errorHandler) {

        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The id is sent exactly as the caller passes it, as a string.
        params.put("spam", spamPackId);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>)response;

        success = (Boolean)map.get("success");
        if (success) {
            if (successHandler != null) {
                // This call returns no value, so the handler gets null.
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(map);
        }
    }
}
