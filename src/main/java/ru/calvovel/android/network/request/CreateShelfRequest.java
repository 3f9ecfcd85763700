/*
 * Creates a user folder through w_create_user_folder and stores the new folder's id from the reply
 * in result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class CreateShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_create_user_folder";

    public CreateShelfRequest(String sid, String newShelfTitle, long parentShelfId) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("title", newShelfTitle);
        // A negative parent id, such as -1, leaves out the parent parameter entirely.
        if(parentShelfId > -1) {
            params.put("parent", parentShelfId);
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        if (response.has("id")) {
            // The id is read as a string and parsed to int, so a non-numeric or oversized value
            // throws NumberFormatException.
            result = Integer.parseInt(response.get("id").getAsString());
        } else {
            onFailureNoParam("id");
        }
    }
}
