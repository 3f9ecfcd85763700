/*
 * Asks the server to start password recovery for an e-mail address via w_recover_pass, sending it
 * as mail. Only the success flag is read: true calls the success handler with null, and false
 * sends the response map to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class RecoverPasswordRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_recover_pass";

    public RecoverPasswordRequest(String sid, String email, LTCatalitClient.SuccessHandler<Object> successHandler,
                                  LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> paramsMap = new HashMap<>();
        // The address is passed as given, with no check before sending.
        paramsMap.put("mail", email);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
