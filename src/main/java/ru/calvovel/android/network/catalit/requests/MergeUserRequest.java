/*
 * Merges the current session's user with the account given by email and password, and on success
 * passes the whole raw reply to the handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import timber.log.Timber;

public class MergeUserRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_unite_user";

    public MergeUserRequest(String sessionId, String email, String password,
                            LTCatalitClient.SuccessHandlerData<Object> successHandler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("login_mail", email);
        // The password is sent under "pwd" next to "login_mail".
        params.put("pwd", password);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            // Only a debug log. Result is not set, so callers read the outcome from the map passed
            // to the handler.
            Timber.d("Users merged. Check r_profile response.");

            if (successHandler != null) {
                successHandler.handleSuccess(object);
            }
        } else {
            onFailure(objectMap);
        }
    }
}
