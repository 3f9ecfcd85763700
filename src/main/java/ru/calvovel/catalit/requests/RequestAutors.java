/*
 * Looks up persons through "r_browse_persons" by a list of ids sent under "id", with "descr" set
 * to 1, and yields a list of CatalitAuthor. The "persons" value is accepted as an array or as one
 * object, which becomes a one-element list. The success handler runs only when the flag is true
 * and "persons" is present; otherwise the map goes to onFailure, and a parse error reports code
 * 200007.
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

public class RequestAutors extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_persons";

    /**
     * Same function name as RequestAuthorByArt, but the ids go under "id" and the flag under
     * "descr".
     */
    public RequestAutors(String deviceUniqueSid, List<String> autorIds, LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        params.put("id", autorIds);
        params.put("descr", 1);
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
                if (element != null) {
                    // Array replies bind straight to a list; anything else is parsed as one
                    // CatalitAuthor and wrapped in a list.
                    if (element.isJsonArray()) {
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList<CatalitAuthor>>() {
                        }.getType();
                        this.result = mGson.fromJson(element, type);
                    } else {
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
            if (successHandler != null) successHandler.handleSuccess(this.result);
        } else {
            onFailure((Map) resultMap);
        }
    }
}
