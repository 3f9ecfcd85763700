/*
 * Renames a user shelf through w_change_user_folder, sending the new title and the shelf id. The
 * result is the success flag, and a failure is reported from the response map.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public final class ChangeShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_change_user_folder";
    /**
     * Name of the shelf id parameter; it is separate from the request's own id field.
     */
    private static final String ID_KEY = "id";

    public ChangeShelfRequest(String id, String shelfName, long shelfId,
                              LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("title", shelfName);
        params.put(ID_KEY, shelfId);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) data;
        this.success = (boolean)(responseMap.get("success"));
        // Set before the branch, so result is false after a failed response too.
        this.result = this.success;
        if (this.success) {
            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
