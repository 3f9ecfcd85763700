/*
 * Searches book series by a text query through the catalog API and binds the reply's "sequences"
 * list to series items. The constructor sends the query and a count under top_n_arts, with no page
 * window. onSuccess passes the bound list to the success handler, or routes a failed reply to
 * onFailure.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.LTSearchResponse;

public class SearchSequencesRequest extends ru.calvovel.catalit.requests.CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_sequences";

    public SearchSequencesRequest(String hash,
                                  String query,
                                  int countLimit,
                                  LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("q", query);
        // countLimit is sent under top_n_arts on every call. This request has no from/count
        // window.
        params.put("top_n_arts", countLimit);

        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> d = (Map<String, Object>)data;
        success = (boolean)d.get("success");
        if (success) {
            try {
                // The sequences value from the parsed reply map is turned into a JSON tree before
                // Gson binds it to the series list type.
                JsonElement seqJson = mGson.toJsonTree(d.get("sequences"));
                if (seqJson != null) {
                    Type arrayType = new TypeToken<ArrayList<LTSearchResponse.SequencesItem>>() {}.getType();
                    result = mGson.fromJson(seqJson, arrayType);
                }
            } catch (JsonParseException e) {
                // A binding error reports code 200007 with the exception message and returns
                // before the success handler.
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
