/*
 * Sends user data fields built by the caller to the server, using the given map directly as the
 * request params.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class UpdateUserRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_update_user_data";

    public UpdateUserRequest(String sid, Map<String, Object> propsMap, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        this.params = propsMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            if (successHandler != null) {
                // On success the handler gets the whole decoded response map, including the
                // success flag.
                successHandler.handleSuccess(response);
            }
        } else {
            // On failure the reply map is passed to onFailure.
            onFailure(map);
        }
    }
}
