/*
 * Looks up persons through "r_browse_persons" by passing a list of ids under the "uuid" key. The
 * response's "persons" value is turned into a list of Author whether the server sends an array or
 * a single object. That list goes to the success handler. A failed answer, or a parse error, goes
 * to the inherited failure path instead.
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

public class GetAuthorByArtRequest extends CatalitRequest {

    public GetAuthorByArtRequest(String url, List<String> artId,
                                 LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                 LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // The whole list goes under one key, so a single call can look up several persons.
        map.put("uuid", artId);
        // This replaces the params map from the superclass, so only "uuid" is sent as a parameter.
        params = map;
    }
    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        // A successful answer that lacks "persons" is treated as a failure and goes to
        // onFailure(map), not to the handler.
        if (success && map.containsKey("persons")) {
            try {
                JsonElement json = mGson.toJsonTree(map.get("persons"));

                if (json != null) {

                    // The result is always shaped as a list. For example, a single object
                    // {"id":...} becomes a one-element list, so callers handle one type either
                    // way.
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
                // A parse error is reported with code 200007 and the Gson message, and the return
                // keeps the success handler from firing.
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

    /**
     * This is the same server function used by GetAuthorsRequest and GetAuthorInfoRequest, which
     * differ only in the id key they send and in how they parse the answer.
     */
    public static final String FUNCTION_NAME = "r_browse_persons";
}
