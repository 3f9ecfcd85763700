/*
 * Requests a user's public reviews, optionally paged, and turns the reply's reviews value into a
 * list of Review objects. The constructor fills params. onSuccess receives the decoded reply map
 * and sets success. It then either stores the list in result and passes it to the success handler,
 * or sends the reply to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Review;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PublicUserReviewsRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_user_reviews_all";

    private static final String USER_ID_PARAM = "id";

    public PublicUserReviewsRequest(String sid, String userId, int offset, int limit, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        // Paging is sent only when limit is positive, as a two-element list [offset, limit]:
        // offset 20 and limit 10 give [20, 10]. A zero or negative limit leaves paging out and
        // ignores offset.
        if (limit > 0) {
            List<Integer> pagination = new ArrayList<>();
            pagination.add(offset);
            pagination.add(limit);
            params.put("limit", pagination);
        }
        params.put(USER_ID_PARAM, userId);
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;
        success = (Boolean) data.get("success");
        if (success && data.containsKey("reviews")) {
            try {
                // The reply is already decoded into plain maps and lists, so it is rebuilt as a
                // JSON tree to let Gson bind it to Review.
                JsonElement reviewsArray = mGson.toJsonTree(data.get("reviews"));
                if (reviewsArray != null) {
                    if (reviewsArray.isJsonArray()) {
                        Type listType = new TypeToken<ArrayList<Review>>() {
                        }.getType();
                        result = mGson.fromJson(reviewsArray, listType);
                    } else {
                        List<Review> reviews = new ArrayList<>();
                        reviews.add(mGson.fromJson(reviewsArray, Review.class));
                        result = reviews;
                    }
                }
            } catch (JsonParseException e) {
                // A reply Gson cannot bind becomes failure 200007, and the return keeps the
                // success handler from also running.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
