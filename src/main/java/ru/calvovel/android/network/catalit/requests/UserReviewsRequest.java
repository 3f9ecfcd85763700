/*
 * Builds a catalog request for the user's own reviews and turns the reply into a list of Review
 * objects for the success handler. The constructor sets optional paging parameters. onSuccess
 * reads the response map's "success" flag and "reviews" value and converts that value with Gson. A
 * parse error or an unsuccessful reply goes to onFailure instead of the success handler.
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

/**Call CATALIT function 'r_my_reviews_all' and returns list of users reviews
 */
public class UserReviewsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_reviews_all";

    public UserReviewsRequest(String sessionId, int offset, int limit,
                              LTCatalitClient.SuccessHandlerData<Object> successHandler,
                              LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        // The "limit" parameter is sent only when limit > 0, as the pair [offset, limit]. For
        // example, offset 20 and limit 10 give [20, 10]. With a limit of 0 or less the map stays
        // empty, and the offset is dropped as well.
        Map<String, Object> params = new HashMap<>();
        if (limit > 0) {
            List<Integer> limits = new ArrayList<>();
            limits.add(offset);
            limits.add(limit);
            params.put("limit", limits);
        }
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map res = (Map) data;
        success = (Boolean) res.get("success");
        if(success && res.containsKey("reviews")){
            try {
                // The already-parsed value is turned back into a Gson tree so it can be bound to
                // Review. An array becomes a list, and a single object is wrapped in a one-element
                // list, so the handler always gets a List<Review>.
                JsonElement element = mGson.toJsonTree(res.get("reviews"));
                if (element != null) {
                    if(element.isJsonArray()) {
                        Type type = new TypeToken<ArrayList<Review>>() {
                        }.getType();
                        result = mGson.fromJson(element, type);
                    } else {
                        List<Review> list = new ArrayList<>();
                        list.add(mGson.fromJson(element, Review.class));
                        result = list;
                    }
                }

            }catch (JsonParseException ex){
                // Parse errors are reported with code 200007, and the method returns so the
                // success handler is not called.
                onFailure(200007, ex.getMessage());
                return;
            }
            if(successHandler != null) {
                successHandler.handleSuccess(result);
            }
        }else onFailure(res);
    }
}
