/*
 * Searches book series by query text through "r_search_sequences" and returns a list of
 * LTSearchResponse.SequencesItem. The constructor sends the query and maxArtsTopN as "top_n_arts"
 * with no paging parameters. onSuccess binds the "sequences" value through Gson, passes the list
 * to the success handler and reports parse errors as code 200007.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTSearchResponse;

public class SearchSequencesRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_search_sequences";

    public SearchSequencesRequest(String secretKey,
                                  String query,
                                  int maxArtsTopN,
                                  LTCatalitClient.SuccessHandlerData<Object> handler,
                                  LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);

        Map<String, Object> properties = new HashMap<>();

        properties.put("q", query);
        // The caller's count is sent unchanged; there is no offset or limit, so this request
        // cannot page through results.
        properties.put("top_n_arts", maxArtsTopN);

        params = properties;
    }

    @Override
    public void onSuccess(Object response, Response http) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                // A missing "sequences" key becomes JsonNull, which Gson deserializes to null, so
                // the handler then receives null.
                JsonElement jElement = mGson.toJsonTree(responseMap.get("sequences"));
                if (jElement != null) {
                    Type type = new TypeToken<ArrayList<LTSearchResponse.SequencesItem>>() {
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
