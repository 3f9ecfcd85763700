/*
 * Loads the reviews written by a given user via r_user_reviews_all, optionally paged with a limit
 * pair. The reviews value from the response is re-serialised with Gson and parsed either as an
 * array or as one object. Each parsed review is then stamped with the requested user id before the
 * list goes to the success handler. A parse error ends with code 200007, and a false flag or a
 * missing reviews key uses the map-based onFailure.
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

public class PublicUserReviewsRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_user_reviews_all";
    private static final String USER_ID_PARAM = "id";
    /**
     * Kept from the constructor so that each review can be tagged with this id after parsing.
     */
    private final String mUserId;

    public PublicUserReviewsRequest(String sid, String userId, int skip, int take,
                                    LTCatalitClient.SuccessHandler<Object> onSuccess, LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        // limit is sent as the two-element list [skip, take] only when take is positive; for
        // example, skip 20 and take 10 give [20, 10], while take 0 sends no limit at all and skip
        // is ignored.
        if (take > 0) {
            List<Object> limit = new ArrayList<>();
            limit.add(skip);
            limit.add(take);
            paramsMap.put("limit", limit);
        }
        paramsMap.put(USER_ID_PARAM, userId);
        mUserId = userId;
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {

        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success && responseMap.containsKey("reviews")) {
            // Starts empty, so a null tree still yields an empty list rather than leaving result
            // unset.
            List<CatalitReview> mList = new ArrayList<>();
            try {
                JsonElement userReviewsObject = mGson.toJsonTree(responseMap.get("reviews"));
                if (userReviewsObject != null) {
                    if (userReviewsObject.isJsonArray()) {
                        Type collectionType = new TypeToken<ArrayList<CatalitReview>>() {
                        }.getType();
                        mList = mGson.fromJson(userReviewsObject, collectionType);
                    } else {
                        mList.add((CatalitReview) mGson.fromJson(userReviewsObject, CatalitReview.class));
                    }
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }
            for (CatalitReview catalitReview : mList) {
                catalitReview.setUserId(mUserId);
            }
            result = mList;
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
