/*
 * Looks up persons through "r_browse_persons" by a list of ids sent under "uuid", with "desc" set
 * to 1, and yields a list of CatalitAuthor. The "persons" value may come back either as an array
 * or as a single object, and both shapes end up as a list, the single one wrapped in a one-element
 * list. The success handler runs only when the flag is true and "persons" is present; otherwise
 * the map goes to onFailure, and a parse error goes to onFailure with code 200007.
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
import ru.calvovel.catalit.models.CatalitAuthor;

public class RequestAuthorByArt extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_persons";

    /**
     * Uses the same function name as RequestAutors but different parameter keys: ids under "uuid"
     * and the flag under "desc".
     */
    public RequestAuthorByArt(String deviceUniqueSid, List<String> autorIds,
                              LTCatalitClient.SuccessHandler<Object> handler,
                              LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        params.put("uuid", autorIds);
        params.put("desc", 1);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");
        if (success && resultMap.containsKey("persons")) {
            try {
                JsonElement element = mGson.toJsonTree(resultMap.get("persons"));
                // A null tree skips parsing, leaves result as it was, and the success handler
                // below still runs.
                if(element != null) {
                    if (element.isJsonArray()) {
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList<CatalitAuthor>>() {
                        }.getType();
                        this.result = mGson.fromJson(element, type);
                    } else {
                        // Single-object reply: the one parsed author is wrapped so callers receive
                        // a List in both cases.
                        List<CatalitAuthor> authors = new ArrayList<CatalitAuthor>();
                        CatalitAuthor author = mGson.fromJson(element, CatalitAuthor.class);
                        authors.add(author);
                        this.result = authors;
                    }
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }
            if(successHandler != null) successHandler.handleSuccess(this.result);
        }else{
            onFailure((Map) resultMap);
        }
    }
}
