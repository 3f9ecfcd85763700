/*
 * Fetches the reviews written by one public user, optionally paged, and returns them as a list of
 * Review parsed from the reviews key.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.network.models.Review;

public class PublicUserReviewsRequest extends CatalitRequest{


    public static final String FUNCTION_NAME = "r_user_reviews_all";

    public PublicUserReviewsRequest(String sessionId, String publicProfileId, int offset, int limit){
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        // The limit pair is sent only when limit is positive; with limit 0 or less no limit key is
        // sent and offset is ignored. For example offset 20, limit 10 sends [20, 10].
        if (limit > 0) {
            List<Integer> lims = new ArrayList<>();
            lims.add(offset);
            lims.add(limit);
            params.put("limit", lims);
        }
        params.put("id", publicProfileId);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement reviews = responseObject.get("reviews");
        if (reviews != null) {
            // An array maps to the list directly; a single object is wrapped in a one-element
            // list.
            if (reviews.isJsonArray()){
                result = mGson.fromJson(reviews, new TypeToken<ArrayList<Review>>(){}.getType());
            } else {
                ArrayList<Review> reviewList = new ArrayList<>();
                reviewList.add(mGson.fromJson(reviews, Review.class));
                result = reviewList;
            }
        }
        // A missing reviews key leaves result null, so an empty list is returned.
        if (result == null) {
            result = new ArrayList<>();
        }


    }
}
