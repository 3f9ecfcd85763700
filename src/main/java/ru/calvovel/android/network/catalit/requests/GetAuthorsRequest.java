/*
 * Fetches several persons at once through "r_browse_persons", sending their ids under the "id"
 * key. The "persons" value is turned into a list of Author, whether it arrives as an array or as
 * one object, and that list goes to the success handler. A failed answer, or one without
 * "persons", goes to onFailure(map). A parse error is reported as code 200007.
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

import ru.calvovel.android.models.Author;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Get authors by list author
 */

public class GetAuthorsRequest extends CatalitRequest {

    public GetAuthorsRequest(String url, List<String> authors,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler,
                             LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // The list is sent as it is, under a single key, rather than as one parameter per author.
        map.put("id", authors);
        // This replaces the superclass params, so "id" is the only parameter sent.
        params = map;
    }

    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        // A successful answer lacking "persons" is routed to onFailure(map) as well, not passed on
        // as an empty result.
        if (success && map.containsKey("persons")) {
            try {
                JsonElement json = mGson.toJsonTree(map.get("persons"));

                if (json != null) {

                    // Both shapes end up as a list. For example, a lone object becomes a list of
                    // size 1, so the handler always receives a List of Author.
                    if (json.isJsonArray()) {
                        Type type = new TypeToken<ArrayList<Author>>() {}.getType();
                        result = mGson.fromJson(json, type);
                    } else {
                        List<Author> responseArray = new ArrayList<>();
                        Author book = mGson.fromJson(json, Author.class);
                        responseArray.add(book);

                        result = responseArray;
                    }

                }
            } catch (JsonParseException e) {
                // A Gson parse error becomes code 200007 with its message. The return skips the
                // success handler.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }

    public static final String FUNCTION_NAME = "r_browse_persons";
}
