/*
 * Asks the server to delete a library user by its puid. On a successful reply it passes the whole
 * reply map to the success handler without setting result; an unsuccessful reply goes to
 * onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class DetachBiblioUserRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_delete_bibliouser";

    public DetachBiblioUserRequest(String requestId,
                                   Integer puid,
                                   LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                   LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // puid is an Integer stored as given, so a null puid is put in the map as a null value.
        map.put("puid", puid);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(object);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
