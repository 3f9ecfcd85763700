/*
 * Sends a user id under "user_follow" and a caller-chosen action string under "action" to the user
 * subscription function. On success it only sets result to true.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SubscribeOnUserRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_user_subscribe";

    public static final String USER_ID_PARAM = "user_follow";
    public static final String ACTION_PARAM = "action";

    public SubscribeOnUserRequest(String sid, final String userId, final String action,
                                  LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put(USER_ID_PARAM, userId);
        // The action value is passed through without checks, so the caller must supply one the
        // server accepts.
        params.put(ACTION_PARAM, action);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            // The success handler is not invoked here; result alone records the outcome.
            result = true;
        } else {
            onFailure(map);
        }
    }
}
