/*
 * Builds a catalog request for type collections and turns a successful reply's "collections" array
 * into a list of BookSelection objects through the inherited Gson instance. The constructor fills
 * the inherited params map. onSuccess reads the decoded response map, sets success and result, and
 * then either calls the success handler or delegates to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SelectionsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_type_collections";

    public SelectionsRequest(String sid, int type, int topNArts, boolean longName,
            LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler)
    {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("top_n_arts", topNArts);
        // The boolean is sent as a number: true becomes 1 and false becomes 0.
        params.put("descr", longName ? 1 : 0);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        // A reply with success true but no "collections" key also goes to onFailure(map), so the
        // handler fires only when that key exists.
        if (success && map.containsKey("collections")) {
            // A parse exception is reported as failure 200007, and the handler does not fire.
            try {
                JsonElement jsonElement = mGson.toJsonTree(map.get("collections"));
                if (jsonElement != null) {
                    Type listType = new TypeToken<ArrayList<BookSelection>>() {}.getType();
                    // The TypeToken keeps the generic element type, so Gson builds BookSelection
                    // objects rather than plain maps.
                    result = mGson.fromJson(jsonElement, listType);
                }
            } catch (Exception e) {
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
