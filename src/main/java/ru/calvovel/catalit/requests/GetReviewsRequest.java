/*
 * Fetches reviews for one item through "r_browse_item_reviews", sending the item id, an optional
 * entity, the sort order and a paging window. A successful reply must carry "reviews", read either
 * as an array or as a single object wrapped into a one-element list. Either way the success
 * handler receives a list.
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

public class GetReviewsRequest extends CatalitRequest {
    
    public static final String FUNCTION_NAME = "r_browse_item_reviews";

    public GetReviewsRequest(String sessionId, long itemId, LTCatalitClient.ReviewEntity entity,
                             LTCatalitClient.SortOrder sort, int startIndex, int count, LTCatalitClient.SuccessHandler<Object> successCallback,
                             LTCatalitClient.ErrorHandler errorCallback) {

        super(sessionId, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> newParams = new HashMap<String, Object>();
        newParams.put("item_id", itemId);
        // A null entity is simply left out of the request.
        if (entity != null)
            newParams.put("entity", entity.toString());
        // Unlike entity, sort is required: calling toString on a null sort throws
        // NullPointerException while the request is being built.
        newParams.put("sort", sort.toString());
        // The limit pair is sent even when count is 0, unlike the book requests, which drop it.
        List<Integer> limit = new ArrayList<>(2);
        limit.add(Integer.valueOf(startIndex));
        limit.add(Integer.valueOf(count));
        newParams.put("limit", limit);
        this.params = newParams;
        
    }

    @Override
    public void onSuccess(Object response, Response raw) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
	        if (responseMap.containsKey("reviews")) {
	            try {
	                JsonElement responseJsonElement = mGson.toJsonTree(responseMap.get("reviews"));
	                if (responseJsonElement != null) {
	                    if (responseJsonElement.isJsonArray()) {  // the server may return a single object instead of an array
	                        Type type = new TypeToken<ArrayList<CatalitReview>>() {
	                        }.getType();
	                        result = mGson.fromJson(responseJsonElement, type);
	                    } 
	                    else
					{
						List<CatalitReview> reviewsList = new ArrayList<CatalitReview>();
						// A lone review object becomes the only element of the list, so callers
						// handle one shape.
						CatalitReview review = mGson.fromJson(responseJsonElement, CatalitReview.class);
						reviewsList.add(review);
						result = reviewsList;
					}
	                }
	            } catch (JsonParseException parseException) {
	                onFailure(200007, parseException.getMessage());
	                // Returning keeps the success handler from running after the 200007 failure.
	                return;
	            }
	            if (successHandler != null) {
	                successHandler.handleSuccess(result);
	            }
	            // Without this return, a delivered result would fall through to onFailure below.
	            return;
	        }
        }
        // Reached when success is false, and also when success is true but "reviews" is missing.
        onFailure(responseMap);
    }
}
