/*
 * Fetches persons by id through "r_browse_persons". It can also ask for their descriptions. The
 * "persons" value is parsed as an array of Author and handed to the success handler. A failed
 * answer goes to onFailure(map), and a Gson parse error goes to code 200007.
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
 * Get detailed author info
 */

public class GetAuthorInfoRequest extends CatalitRequest {

    public GetAuthorInfoRequest(String url, List<String> idsList, boolean withDescription,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();

        // "descr" is sent only when descriptions are wanted. When they are not, the key is left
        // out entirely rather than sent as 0.
        if (withDescription) {
            map.put("descr", 1);
        }

        // The ids go under "id". GetAuthorInfoRequestDeprecated sends the same list under "uuid"
        // instead.
        map.put("id", idsList);

        params = map;
    }

    public static final String FUNCTION_NAME = "r_browse_persons";

    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        // Unlike GetAuthorsRequest, this does not check for the "persons" key. It also does not
        // accept a single object.
        if (success) {
            try {
                JsonElement json = mGson.toJsonTree(map.get("persons"));

                if (json != null) {
                    Type type = new TypeToken<ArrayList<Author>>() {
                    }.getType();
                    // The "persons" value is parsed only as an array type, so a single non-array
                    // object would fail here with a JsonParseException.
                    result = mGson.fromJson(json, type);
                }
            } catch (JsonParseException e) {
                // Reports the parse error with code 200007. The return keeps the handler from
                // receiving a partial result.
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
}
