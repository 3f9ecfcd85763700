/*
 * Requests a page of reviews for one item and turns the reply into a ReviewResponse. The
 * constructor builds the parameters: the item id, an optional entity type, the sort order and a
 * start/count limit. onSuccess converts the reply's reviews value back to JSON through mGson and
 * parses it into Review objects. It attaches the total from cnt and passes the result to the
 * success handler. A false success flag or a missing reviews key sends the whole map to onFailure,
 * and a JsonParseException reports its message through onFailure and stops there.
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

public class GetReviewsRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_item_reviews";


    /**
     * @param sessionId      session id of the user
     * @param reviewItemId   id of the item we want reviews about
     * @param reviewItemType type of entity, may be null
     * @param sort           type of sorting result
     * @param startIndex     first result to be returned
     * @param count          max number of reviews returned
     * @param successHandler {@link ru.calvovel.android.network.catalit.LTCatalitClient.SuccessHandler success callback}
     * @param errorHandler   {@link ru.calvovel.android.network.catalit.LTCatalitClient.ErrorHandler error callback}
     */
    public GetReviewsRequest(String sessionId, long reviewItemId,
                             ru.calvovel.catalit.LTCatalitClient.ReviewEntity reviewItemType,
                             ru.calvovel.catalit.LTCatalitClient.SortOrder sort, int startIndex, int count,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler,
                             LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("item_id", reviewItemId);

        // With a null reviewItemType the entity key is left out of the request entirely, rather
        // than sent as an empty value.
        if (reviewItemType != null) {
            params.put("entity", reviewItemType.toString());
        }

        params.put("sort", sort.toString());
        // Sent as [startIndex, count]; for example startIndex 0 and count 25 gives [0, 25].
        List<Integer> limList = new ArrayList<>(2);
        limList.add(startIndex);
        limList.add(count);
        params.put("limit", limList);
        this.params = params;

    }


    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success && map.containsKey("reviews")) {

            try {
                JsonElement element = mGson.toJsonTree(map.get("reviews"));
                if (element != null) {
                    // The server may return reviews either as an array or as a single object. The
                    // single-object case is wrapped into a one-element list, so callers always get
                    // a list.
                    if (element.isJsonArray()) {
                        Type arrayType = new TypeToken<ArrayList<Review>>() {
                        }.getType();
                        List<Review> reviewsList = mGson.fromJson(element, arrayType);
                        // cnt is read through its string form as a double and cast to int, so a
                        // value parsed as 7.0 becomes 7.
                        result = new ReviewResponse(reviewsList, (int) Double.parseDouble(map.get("cnt").toString()));
                    } else {
                        List<Review> reviewsList = new ArrayList<>();
                        reviewsList.add(mGson.fromJson(element, Review.class));
                        result = new ReviewResponse(reviewsList, (int) Double.parseDouble(map.get("cnt").toString()));
                    }
                }

            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }

            // The catch block returns, so the success handler is not called after a parse error.
            if (successHandler != null)
                successHandler.handleSuccess(result);

        } else {
            onFailure(map);
        }

    }

    /**
     * Holds one page of reviews together with totalCount taken from cnt, which is kept apart from
     * the size of the reviews list.
     */
    public static class ReviewResponse {
        public List<Review> reviews;
        public int totalCount;

        public ReviewResponse(List<Review> reviews, int totalCount) {
            this.reviews = reviews;
            this.totalCount = totalCount;
        }
    }
}
