/*
 * Fetches collections of one collection type through the catalog API, optionally with
 * descriptions, and binds the reply's "collections" list to book selection models. The constructor
 * sends the type, a top_n_arts count and the description flag. onSuccess needs both a true success
 * flag and a "collections" key. It then passes the bound list to the success handler. Anything
 * else goes to onFailure, and a binding error is also recorded in the request's own error fields.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBookSelection;

public class SelectionsRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_type_collections";

    public SelectionsRequest(String hash,
                             int type_collection,
                             int topArtsCount,
                             boolean description,
                             LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type_collection);
        params.put("top_n_arts", topArtsCount);
        // The boolean is sent as the integer 1 or 0, so the key is present on every call.
        params.put("descr", description?1:0);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        // A reply with success true but no "collections" key is handled like a failed reply and
        // goes to onFailure with the whole map.
        if (success && dataResponse.containsKey("collections")) {
            try {
                // The collections value is turned back into a JSON tree and bound to a list of
                // CatalitBookSelection.
                JsonElement jsonElement = mGson.toJsonTree(dataResponse.get("collections"));
                if (jsonElement != null) {
                    Type arraySelectionsType = new TypeToken<ArrayList<CatalitBookSelection>>() {
                    }.getType();
                    result = mGson.fromJson(jsonElement, arraySelectionsType);
                }
            } catch (Exception e) {
                // a parse error fails the request with 200007, also for callers that read the
                // request's fields instead of its handlers
                success = false;
                errorCode = 200007;
                errorMessage = e.getMessage();
                onFailure(errorCode, errorMessage);
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(dataResponse);
        }
    }
}
