/*
 * Searches genres by query text through "r_search_genres" and returns a list of
 * LTSearchResponse.GenreItem. The constructor always sends the query and an "atype" of 1. It adds
 * "tags" only when tags is true, and an [offset, limit] pair only when the limit is positive.
 * onSuccess binds the "genres" value through Gson and reports parse errors as code 200007.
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

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTSearchResponse;

public class SearchGenresRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_genres";

    public SearchGenresRequest(String secretKey,
                               String query,
                               boolean tags,
                               final int offset,
                               final int limit,
                               LTCatalitClient.SuccessHandlerData<Object> handler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);

        final Map<String, Object> properties = new HashMap<>();

        properties.put("q", query); //search point
        if (tags) {
            // Inside this branch tags is always true, so the key always carries 1. Passing false
            // leaves the key out rather than sending 0.
            properties.put("tags", tags ? 1 : 0);
        }
        if (limit > 0) {
            List<Integer> limitList = new ArrayList<>(2);
            // For example, offset 10 and limit 5 give the list [10, 5].
            limitList.add(offset);
            limitList.add(limit);
            properties.put("limit", limitList); //limit
        }
        // "atype" is fixed at 1 for every genre search, unlike SearchBooksRequest, where the
        // caller supplies it.
        properties.put("atype", 1);

        params = properties;
    }

    @Override
    public void onSuccess(Object response, Response http) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                // A missing "genres" key turns into JsonNull, and Gson maps that to a null result.
                JsonElement jElement = mGson.toJsonTree(responseMap.get("genres"));
                if (jElement != null) {
                    Type type = new TypeToken<ArrayList<LTSearchResponse.GenreItem>>() {
                    }.getType();
                    result = mGson.fromJson(jElement, type);
                }
            } catch (JsonParseException e) {
                // 200007: malformed response
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
