/*
 * Sends the finish state for a book, given by its id and a finish value. On a successful reply it
 * calls the success handler with the inherited result field, which this class does not assign.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class FinishBookRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_finish_art";

    public FinishBookRequest(String requestId, long artId, long finish, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("art", artId);
        // finish is sent as a long exactly as given; no range is checked here.
        map.put("finish", finish);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            // An unsuccessful reply is passed whole to the inherited onFailure.
            onFailure(resultMap);
        }
    }
}
