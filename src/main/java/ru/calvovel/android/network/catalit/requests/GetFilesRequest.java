/*
 * Fetches the file groups of one art through "r_art_files". It adds an IntegerTypeAdapter built
 * with -1 for int and Integer to the inherited adapter map. On success, the "group" value is
 * parsed into a list of BookMediaGroup and handed to the success handler. A failed answer, or one
 * missing "group", goes to onFailure(map).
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

import ru.calvovel.android.models.BookMediaGroup;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.custom.IntegerTypeAdapter;

public class GetFilesRequest extends CatalitRequest {

    public GetFilesRequest(String url, String artId,
                           LTCatalitClient.SuccessHandlerData<Object> successHandler,
                           LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("art", artId);
        params = map;
    }

    /**
     * Starts from the superclass adapter map and adds to it, so the inherited adapters stay in
     * place.
     */
    @Override
    protected Map<Class, Object> initAdapters() {
        Map<Class, Object> adapters = super.initAdapters();
        adapters.put(int.class, new IntegerTypeAdapter(-1));
        // Both the primitive and the boxed type are registered, so int and Integer fields get the
        // same adapter.
        adapters.put(Integer.class, new IntegerTypeAdapter(-1));
        return adapters;
    }

    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        // A successful answer without a "group" key is treated as a failure.
        if (success && map.containsKey("group")) {
            try {
                JsonElement json = mGson.toJsonTree(map.get("group"));

                // A "group" that is present but null is skipped, so result is not assigned, and
                // the handler is still called below.
                if (json != null && !json.isJsonNull()) {
                    Type type = new TypeToken<ArrayList<BookMediaGroup>>() {}.getType();
                    // Only an array form is parsed, so a single object would raise a
                    // JsonParseException.
                    result = mGson.fromJson(json, type);
                }
            } catch (JsonParseException e) {
                // A parse error is reported with code 200007. The return keeps the handler from
                // firing.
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

    public static final String FUNCTION_NAME = "r_art_files";
}
