/*
 * Asks the server to start password recovery for a mail address, which is the only parameter sent.
 * onSuccess reports success with a null payload. A reply whose success flag is false is passed
 * whole to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RecoverPasswordRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_recover_pass";

    public RecoverPasswordRequest(String sid, String mail, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        params.put("mail", mail);
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;

        success = (Boolean) data.get("success");
        if (success) {
            if (successHandler != null) {
                // There is nothing to return, so result is left as it was and the handler gets
                // null.
                successHandler.handleSuccess(null);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
