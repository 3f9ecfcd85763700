/*
 * Builds the parameter map for the review-posting call from the item id, entity, optional caption
 * and review text. The response carries no value to read.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.HashMap;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostReviewRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_add_item_review";
    public PostReviewRequest (String reqId,     @Nullable String caption,     @NonNull String review, @NonNull ru.calvovel.catalit.LTCatalitClient.ReviewEntity entity,     long itemId) {
        super(reqId, FUNCTION_NAME);

        HashMap<String, Object> params = new HashMap<>();
        params.put("item_id", itemId);
        // The entity is sent as the string its toString() returns.
        params.put("entity", entity.toString());
        // A null caption is left out of the map rather than sent as null.
        if(caption != null) {
            params.put("caption", caption);
        }
        params.put("review", review);
        this.params = params;
    }

    /**
     * Together with the empty parseResponse, success depends only on the call completing; no field
     * of the response is read.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {}
}
