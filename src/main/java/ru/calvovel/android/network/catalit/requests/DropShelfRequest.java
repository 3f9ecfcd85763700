/*
 * Deletes one shelf by its id; on success it calls the handler with null, and on failure it passes
 * the reply to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Deletes specified favourites shelf
 *
 */
public final class DropShelfRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_user_folder";

    /**
     * Constructor
     *
     * @param requestId Request identifier in RequestExecutor
     * @param id        Favourites shelf identifier
     */
    public DropShelfRequest(String requestId, long id, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                // No data from the reply is passed on, so the handler learns only that the call
                // succeeded.
                successHandler.handleSuccess(null);
            }
        } else {
            // The whole reply map goes to the inherited onFailure.
            onFailure(resultMap);
        }
    }
}
