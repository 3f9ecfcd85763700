/*
 * Renames a user shelf through w_change_user_folder, finding the shelf by its server id, and
 * reports the outcome as a Boolean.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class ChangeShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_change_user_folder";

    /**
     * The first argument is the request id, passed on as lts is elsewhere. The shelf's server id
     * goes into the params under "id", separate from the request's own id field.
     */
    public ChangeShelfRequest(@NonNull String id,
                              @NonNull String shelfName,
                              long shelfServerId,
                              LTCatalitClient.SuccessHandlerData<Object> successHandler,
                              LTCatalitClient.ErrorHandler errorHandler) {
        super(id, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("title", shelfName);
        params.put("id", shelfServerId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        // result is set before the branch, so it holds false after a failed call as well.
        result = success;
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
