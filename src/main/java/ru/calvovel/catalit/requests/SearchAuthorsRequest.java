/*
 * Searches persons by a text query through the catalog API, with an optional type filter and an
 * optional page window. The reply's "persons" list becomes a list of author items. The constructor
 * fills the params map that the base request sends. onSuccess then binds the reply with Gson and
 * passes the list to the success handler, or sends a failed reply to onFailure.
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
import ru.calvovel.catalit.LTSearchResponse;

public class SearchAuthorsRequest extends ru.calvovel.catalit.requests.CatalitRequest {

    public static final String FUNCTION_NAME = "r_search_persons";

    public SearchAuthorsRequest(String hash,
                                String query,
                                int from,
                                int count,
                                LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        // Passes -1 as the type, which tells the main constructor to leave the "type" key out.
        this(hash, query, -1, from, count, successHandler, errorHandler);
    }

    public SearchAuthorsRequest(String hash,
                                String query,
                                int arType,
                                int from,
                                int count,
                                LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("q", query);
        // -1 means no type filter, so any other value, including 0, is sent as "type".
        if (arType!=-1) {
            params.put("type", arType);
        }
        // The window is sent as the two-element list [from, count]; for example, from 20 and count
        // 10 give [20, 10]. A count of zero or less sends no "limit" key, and then from is
        // ignored.
        if (count > 0) {
            List<Integer> mLimits = new ArrayList<Integer>(2);
            mLimits.add(from);
            mLimits.add(count);
            params.put("limit",mLimits);
        }

        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> d = (Map<String, Object>)data;
        success = (boolean)d.get("success");
        if (success) {
            try {
                // The reply is already a parsed map, so the persons value is turned back into a
                // JSON tree before Gson binds it to the typed list.
                JsonElement authorsJson = mGson.toJsonTree(d.get("persons"));
                if (authorsJson != null) {
                    Type arrayType = new TypeToken<ArrayList<LTSearchResponse.AuthorItem>>() {}.getType();
                    result = mGson.fromJson(authorsJson, arrayType);
                }
            } catch (JsonParseException e) {
                // A binding error is reported as code 200007 with the parser's message, and the
                // early return stops the success handler from running.
                onFailure(200007,
                        e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(d);
        }
    }
}
