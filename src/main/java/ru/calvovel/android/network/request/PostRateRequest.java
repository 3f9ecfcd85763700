/*
 * Sends a rating for an item, optionally tagged with an entity type; the response is not parsed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostRateRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_add_item_rating";

    public PostRateRequest(String sessionId, int rating, ru.calvovel.catalit.LTCatalitClient.ReviewEntity entity, long id) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_id", id);
        // A null entity leaves the entity key out of the params.
        if (entity != null) {
            params.put("entity", entity.toString());
        }
        params.put("rating", rating);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {

    }

    /**
     * parseResponse is empty, so this returns false to mark that no result is expected from this
     * call.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }
}
