/*
 * Asks the server to remove the current user's picture; the call takes no parameters, and the
 * reply is checked only for its success flag.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Deletes user pic
 */
public class DeleteUserPicRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_userpic_remove";

    public DeleteUserPicRequest(String requestId,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // params gets an empty map, since the call carries no arguments.
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                // The success handler gets null, because nothing in the reply is read beyond the
                // success flag.
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
