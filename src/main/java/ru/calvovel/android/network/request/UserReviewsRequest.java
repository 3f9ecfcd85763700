/*
 * Fetches the user's reviews through r_my_reviews_all, optionally paged. It always leaves result
 * as a List of Review, which is empty when the reply has none.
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

import ru.calvovel.android.network.models.Review;

public class UserReviewsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_reviews_all";
    public static final String KEY_REVIEWS = "reviews";

    public UserReviewsRequest(String accessToken, int offset, int count) {
        super(accessToken, FUNCTION_NAME);

        params = new HashMap<>();

        // A count of zero or less sends no limit at all. Otherwise, for example, offset 20 and
        // count 10 send limit [20, 10].
        if (count > 0) {
            final List<Integer> limit = new ArrayList<>();

            limit.add(offset);
            limit.add(count);

            params.put("limit", limit);
        }
    }

    @Override
    public void parseResponse(@NonNull final JsonObject response) throws Exception {
        final JsonElement reviewsElement = response.get(KEY_REVIEWS);

        if (reviewsElement != null) {
            if (reviewsElement.isJsonArray()) {
                final Type type = new TypeToken<ArrayList<Review>>() {
                }.getType();
                result = mGson.fromJson(reviewsElement, type);
            } else {
                // A single object in place of an array is wrapped into a one-element list, so
                // callers always see one shape.
                final List<Review> reviews = new ArrayList<>();
                final Review review = mGson.fromJson(reviewsElement, Review.class);

                reviews.add(review);

                this.result = reviews;
            }
        }

        // Covers both a missing reviews key and a JSON null, for which Gson returns null.
        if (result == null) {
            result = new ArrayList<>();
        }
    }
}
