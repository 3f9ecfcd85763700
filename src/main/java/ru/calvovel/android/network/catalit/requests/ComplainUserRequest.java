/*
 * Files a complaint about another user's profile through w_complain_profile, sending that user's
 * id, and reports only whether the server accepted it.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class ComplainUserRequest extends CatalitRequest {
    private static final String FUNCTION_NAME = "w_complain_profile";


    //REQUEST:
    //{ "command": "w_complain_profile",
    //  "param": {
    //      "id": 123456789
    //  }

    /*
    RESPONSE:
    { return: { success: true } }
    */


    public ComplainUserRequest(String lts, String userToComplainId,
                               LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("id", userToComplainId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            // This class reads nothing from the reply except the success flag, so the call itself
            // is the sign that the complaint was accepted.
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
