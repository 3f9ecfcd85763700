/*
 * Deletes a user folder by id through w_drop_user_folder. The call requires no result and the
 * reply is not parsed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class DropShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_user_folder";

    public DropShelfRequest(String sid, long shelfId) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("id", shelfId);
        this.params = params;
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
    }
}
