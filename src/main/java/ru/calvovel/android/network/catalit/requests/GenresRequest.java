/*
 * Downloads the genre tree, optionally filtered by book type, and uses Gson to parse the reply's
 * "genres" value into a list of Genre objects. The constructor builds the filter, and onSuccess
 * converts the reply and passes the list to successHandler. Parse errors and server failures are
 * both reported through onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Genre;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Downloads the genre tree
 *
 */
public class GenresRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_genres_list";

    /**
     * Constructor
     *
     * @param requestId Request identifier in RequestExecutor
     * @param atype     Book type filter, -1 for no filter
     */
    public GenresRequest(String requestId, int atype, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // -1 means no filter and leaves params empty; any other value, for example 2, sends
        // atype=2.
        if (atype != -1) {
            map.put("atype", atype);
        }
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            try {
                // The reply value is turned back into a JSON tree so Gson can map it onto the
                // typed Genre list.
                JsonElement genres = mGson.toJsonTree(resultMap.get("genres"));
                if (genres != null) {
                    Type listType = new TypeToken<List<Genre>>() {
                    }.getType();
                    result = mGson.fromJson(genres, listType);
                }
            } catch (JsonParseException ex) {
                // A parse error gets a local error code and the exception message, and the return
                // stops the success handler from being called.
                onFailure(200007, ex.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
