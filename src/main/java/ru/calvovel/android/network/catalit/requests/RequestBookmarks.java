/*
 * Fetches the fb3 notes of one book within one group and hands them to the success handler as a
 * list of SelectionNote objects. The constructor puts the book id under "art" and the group under
 * "group". onSuccess reads the decoded reply map. On success it runs the "my_notes" value back
 * through Gson into typed notes; a failed reply goes to onFailure with the whole map.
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

import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RequestBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_fb3_notes";

    public RequestBookmarks(String secretKey, long bookID, String group, LTCatalitClient.SuccessHandlerData<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", bookID);
        parameters.put("group", group);
        params = parameters;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                if (responseMap.containsKey("my_notes")) {

                    // The reply has already been decoded into generic maps and lists, so it is
                    // turned back into a JSON tree before Gson can bind it to SelectionNote.
                    JsonElement jElement = mGson.toJsonTree(responseMap.get("my_notes"));
                    if (jElement != null) {
                        Type type = new TypeToken<ArrayList<SelectionNote>>() {
                        }.getType();
                        // If parsing throws, control jumps to the catch, which reports code 200007
                        // and returns before the success handler runs.
                        result = mGson.fromJson(jElement, type);
                    }
                } else {
                    // A successful reply without "my_notes" still gives the handler an empty list,
                    // not the previous result.
                    result = new ArrayList<>();
                }
            } catch (JsonParseException e) {
                // 200007: malformed response
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
