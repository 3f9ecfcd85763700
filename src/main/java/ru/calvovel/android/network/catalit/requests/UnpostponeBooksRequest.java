/*
 * Removes the given art ids from the user's likes list on the server in one call. On success the
 * handler receives null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class UnpostponeBooksRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_remove_arts_from_likes";

    public UnpostponeBooksRequest(String sid, List<Long> artIds,
            LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler)
    {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The whole list is sent as one "arts" value and is stored without a copy.
        params.put("arts", artIds);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            if (successHandler != null) {
                // No payload is expected, so null is delivered.
                successHandler.handleSuccess(null);
            }
        } else {
            // A false success flag hands the reply map to onFailure.
            onFailure(map);
        }
    }
}
