/*
 * Searches persons by query text with optional role filtering and paging. It returns the matches
 * as a list of LTSearchResponse.AuthorItem. The shorter constructor delegates with role -1, which
 * leaves out the "type" filter. Paging is sent as a two-element list only when the limit is
 * positive. onSuccess binds the "persons" value through Gson and reports parse errors as code
 * 200007.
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

public class SearchAuthorsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_persons";


    public SearchAuthorsRequest(String secretKey, String query, final int offset, final int limit, LTCatalitClient.SuccessHandlerData<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        // -1 is the value the full constructor checks for in order to omit the "type" parameter.
        this(secretKey, query, -1, offset, limit, handler, errorHandler);
    }

    public SearchAuthorsRequest(String secretKey, String query, int role, final int offset, final int limit,
        LTCatalitClient.SuccessHandlerData<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);

        Map<String, Object> properties = new HashMap<>();
        properties.put("q", query); //search point
        // Any role other than -1 is sent unchanged as "type", including 0 and negative values.
        if (role != -1) {
            properties.put("type", role);
        }

        // For example, offset 20 and limit 10 send "limit" as [20, 10]. A limit of 0 or below
        // sends no "limit" key at all, whatever the offset.
        if (limit > 0) {
            List<Integer> limitList = new ArrayList<>(2);
            limitList.add(offset);
            limitList.add(limit);
            properties.put("limit", limitList); //limit
        }

        params = properties;
    }

    @Override
    public void onSuccess(Object response, Response http) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                // If "persons" is missing, Map.get gives null and toJsonTree turns it into
                // JsonNull. Gson then deserializes that to null, so the handler receives null
                // rather than an empty list.
                JsonElement jElement = mGson.toJsonTree(responseMap.get("persons"));
                if (jElement != null) {
                    Type type = new TypeToken<ArrayList<LTSearchResponse.AuthorItem>>() {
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
