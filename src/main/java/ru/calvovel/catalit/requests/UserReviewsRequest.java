/*
 * Asks r_my_reviews_all for reviews, optionally one page at a time, and normalizes the reviews
 * field of a successful reply into a list of CatalitReview. A JSON array is bound directly, and a
 * single object becomes a one-element list. The list then goes to the success handler, while a
 * false flag or a parse error goes to the inherited failure path.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitReview;

public class UserReviewsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_reviews_all";

    @SuppressWarnings("unchecked")
    public UserReviewsRequest(String sid, int offset, int limit, LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The page is sent as a two-element list, so offset 20 and limit 10 give limit = [20, 10].
        // A limit of zero or below sends no paging at all, and the offset is then ignored.
        if (limit > 0) {
            List<Integer> pageSlice = new ArrayList<>();
            pageSlice.add(offset);
            pageSlice.add(limit);
            params.put("limit", pageSlice);
        }
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<String, Object> jsonMap = (Map) result;
        success = (Boolean) jsonMap.get("success");
        if (success) {
            // Starting from an empty list means that a success without usable reviews still yields
            // a list instead of null.
            this.result = new ArrayList<CatalitReview>();
            JsonElement reviewsElement = null;
            try {
                reviewsElement = mGson.toJsonTree(jsonMap.get("reviews"));
                if (reviewsElement != null) {
                    if (reviewsElement.isJsonArray()) {
                        Type reviewsType = new TypeToken<ArrayList<CatalitReview>>() {
                        }.getType();
                        this.result = mGson.fromJson(reviewsElement, reviewsType);
                    } else {
                        List<CatalitReview> resultList = new ArrayList<>();
                        CatalitReview review = mGson.fromJson(reviewsElement, CatalitReview.class);
                        if (review != null) {
                            resultList.add(review);
                        }
                        this.result = resultList;
                    }
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                // Returning here keeps the success handler from running after the failure has been
                // reported.
                return;
            }
            if(this.successHandler != null) {
                this.successHandler.handleSuccess(this.result);
            }
        } else {
            onFailure(jsonMap);
        }
    }
}
