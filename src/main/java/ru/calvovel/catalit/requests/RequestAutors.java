package ru.calvovel.catalit.requests;

import com.google.b.c.a_2;
import com.google.b.l;
import com.google.b.p;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitAuthor;

/**
 * Uses the same server function as RequestAuthorByArt, but with the "id" and "descr" parameter
 * keys.
 */
public class RequestAutors extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_persons";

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
                l element = mGson.a(resultMap.get("persons"));
                if (element != null) {
                    // A list-shaped element is read as a list. A single object becomes a one-item
                    // list, so callers always get a List.
                    if (element.i()) {
                        Type type = new com.google.b.c.a_2<ArrayList<CatalitAuthor>>() {
                        }.getType();
                        this.result = mGson.a(element, type);
                    } else {
                        List<CatalitAuthor> authors = new ArrayList<CatalitAuthor>();
                        CatalitAuthor author = mGson.a(element, CatalitAuthor.class);
                        authors.add(author);
                        this.result = authors;
                    }
                }
            } catch (p e) {
                // A parse error ends the method after reporting code 200007, and the success
                // handler is skipped.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) successHandler.handleSuccess(this.result);
        } else {
            onFailure(resultMap);
        }
    }
}
