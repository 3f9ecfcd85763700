/*
 * Requests a page of reviews for one item and parses them into a ReviewResponse with the list and
 * the server's cnt total. The constructor puts the item id, an optional entity, the sort order
 * text and a [limitFrom, limitCount] list into params. parseResponse accepts either an array or a
 * single review object under the reviews key and falls back to an empty response.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.Review;

public class GetReviewsRequest extends CatalitRequest {

    public static class ReviewResponse {
        public List<Review> reviews;
        public int totalCount;
        public ReviewResponse(List<Review> reviews, int totalCount){
            this.reviews = reviews;
            this.totalCount = totalCount;

        }
    }

    public static final String FUNCTION_NAME = "r_browse_item_reviews";
    public static final String KEY_REVIEWS = "reviews";


    public GetReviewsRequest(String sessionId, long artId, ru.calvovel.catalit.LTCatalitClient.ReviewEntity entity, ru.calvovel.catalit.LTCatalitClient.SortOrder sortOrder, int limitFrom, int limitCount) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_id", artId);
        // entity is optional; when null the key is left out of the request entirely rather than
        // sent empty.
        if (entity != null) {
            params.put("entity", entity.toString());
        }
        // sortOrder is not null-checked, so callers must pass one; its toString() supplies the
        // value sent.
        params.put("sort", sortOrder.toString());
        List<Object> limits = new ArrayList<>(2);
        limits.add(limitFrom);
        limits.add(limitCount);
        params.put("limit", limits);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement reviews = responseObject.get(KEY_REVIEWS);
        if (reviews != null) {
            // A lone review object is wrapped in a one-element list; totalCount still comes from
            // cnt in both branches.
            if (reviews.isJsonArray()){
                Type type = new TypeToken<ArrayList<Review>>(){}.getType();
                result = new ReviewResponse(mGson.fromJson(reviews, type), responseObject.get("cnt").getAsInt());
            } else {
                ArrayList<Review> quoteList = new ArrayList<>();
                quoteList.add(mGson.fromJson(reviews, Review.class));
                result = new ReviewResponse(quoteList, responseObject.get("cnt").getAsInt());
            }
        }
        // With no reviews key, result stays null here and becomes an empty list with count 0.
        if (result == null) {
            result = new ReviewResponse(new ArrayList<>(), 0);
        }

    }

}
