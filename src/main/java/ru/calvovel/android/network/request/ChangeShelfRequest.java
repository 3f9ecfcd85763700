/*
 * Renames a user folder through w_change_user_folder, sending the new title and the folder id. The
 * class is final, expects no result and leaves the reply unparsed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class ChangeShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_change_user_folder";

    public ChangeShelfRequest(@NonNull String sid, @NonNull String newShelfTitle, long shelfId) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("title", newShelfTitle);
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
