/*
 * Adds the given art ids to the user's liked arts in one call; the response carries nothing that
 * is parsed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

public class PostponeBooksRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_add_arts_to_likes";

    public PostponeBooksRequest(String sessionId, List<Long> artIds) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("arts", artIds);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {

    }

    /**
     * Returns false because parseResponse sets no result for this write call.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }
}
