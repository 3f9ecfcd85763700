/*
 * Loads the user's folders through "r_user_folders", which sends no parameters beyond the session.
 * A successful reply must contain "folders", read as an array of CatalitBookShelf or, when a
 * single object arrives, wrapped into a one-element list before it reaches the success handler. A
 * false success flag or a missing key both end in the map-based failure path.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBookShelf;

public final class GetShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_user_folders";
	public static final String FOLDERS_KEY = "folders";
	public GetShelfRequest(String sessionId,
                           LTCatalitClient.SuccessHandler<Object> successCallback,
                           LTCatalitClient.ErrorHandler errorCallback) {

        super(sessionId, FUNCTION_NAME, successCallback, errorCallback);
    }

    @Override
    public void onSuccess(Object response, Response raw) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // Success alone is not enough: without the "folders" key the reply falls through to
        // onFailure.
        if (success && responseMap.containsKey(FOLDERS_KEY)) {
            try {
                JsonElement responseJsonElement = mGson.toJsonTree(responseMap.get(FOLDERS_KEY));
                if (responseJsonElement != null) {
                    if (responseJsonElement.isJsonArray()) {  // the server may return a single object instead of an array
                        Type type = new TypeToken<ArrayList<CatalitBookShelf>>() {
                        }.getType();
                        result = mGson.fromJson(responseJsonElement, type);
                    }
                    else
                    {
                        // Wrapping keeps the result a list for both reply shapes, so callers can
                        // iterate without checking.
                        List<CatalitBookShelf> shelvesList = new ArrayList<CatalitBookShelf>();
                        CatalitBookShelf review = mGson.fromJson(responseJsonElement, CatalitBookShelf.class);
                        shelvesList.add(review);
                        result = shelvesList;
                    }
                }
            } catch (JsonParseException parseException) {
                onFailure(200007, parseException.getMessage());
                // Returning keeps the success handler from running after the 200007 failure.
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
            // Returns so that a delivered result does not fall through to onFailure below.
            return;
        }
        onFailure(responseMap);
    }
}
