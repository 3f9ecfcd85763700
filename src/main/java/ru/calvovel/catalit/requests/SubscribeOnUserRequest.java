/*
 * Sends a follow action for one user to the catalog API. The user id and the action string go out
 * under the two named keys. A true success flag sets the result to true without calling a handler;
 * a false flag goes to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SubscribeOnUserRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_user_subscribe";
    /**
     * Key names for the followed user's id and the action, kept public next to the function name.
     */
    public static final String USER_ID_PARAM = "user_follow";
    public static final String ACTION_PARAM = "action";

    public SubscribeOnUserRequest(String hash,
                                  String userId,
                                  String action,
                                  LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(USER_ID_PARAM, userId);
        // The action string is sent as given, with no check of its value here.
        params.put(ACTION_PARAM, action);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            // No handler is called on success; only result and success are set.
            result = true;
        } else {
            onFailure(dataResponse);
        }
    }
}
