/*
 * Sends the w_update_user_data call with field values supplied by the caller. When the server
 * answers, it reads the success flag and either passes the raw response to the success handler or
 * hands the response map to the inherited failure path.
 */
package ru.calvovel.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class UpdateUserRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_update_user_data";

    @SuppressWarnings("unchecked")
    public UpdateUserRequest(String sid, Map<String, Object> params, LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);
        // The caller's map is stored by reference and becomes the whole parameter set for the
        // call.
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<String, ?> resultMap = (Map<String, ?>) result;
        // The flag is read as a Boolean under the key success, and the handler receives the entire
        // response rather than only the flag.
        this.success = (Boolean) resultMap.get("success");
        if(this.success) {
            if(successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure((Map) resultMap);
        }
    }
}
