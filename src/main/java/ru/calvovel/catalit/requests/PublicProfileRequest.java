/*
 * Loads another user's public profile via r_public_profile, passing the user id under id. On
 * success, the first entry of the user list in the response is re-serialised with Gson and parsed
 * into a CatalitFullPublicUser, which goes to the success handler. An empty or missing list, a
 * null tree or result, and Gson parse errors are reported through onFailure with code 200007. A
 * false success flag uses the map-based onFailure instead.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitFullPublicUser;

public class PublicProfileRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_public_profile";
    private static final String USER_ID_PARAM = "id";

    public PublicProfileRequest(String sid, String userId, LTCatalitClient.SuccessHandler<Object> onSuccess,
                                LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(USER_ID_PARAM, userId);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            try {
                // The server wraps the user in a list. Only the first element is read; a missing or
                // empty list fails the request with 200007.
                ArrayList<Object> objects = (ArrayList<Object>) responseMap.get("user");
                if (objects == null || objects.isEmpty()) {
                    success = false;
                    errorCode = 200007;
                    errorMessage = "json element is null";
                    onFailure(errorCode, errorMessage);
                    return;
                }
                JsonElement jsonElement = mGson.toJsonTree(objects.get(0));
                if (jsonElement != null) {
                    // The type token resolves to the plain CatalitFullPublicUser class, so a
                    // single object is parsed here, not a collection.
                    Type collectionType = new TypeToken<CatalitFullPublicUser>() {
                    }.getType();
                    result = mGson.fromJson(jsonElement, collectionType);
                    // With no success handler set, this branch reports code 200007 through
                    // onFailure even when parsing worked.
                    if (successHandler != null && result != null) {
                        successHandler.handleSuccess(result);
                    } else {
                        onFailure(200007, "json element is null");
                    }
                } else {
                    onFailure(200007, "json element is null");
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
            }
        } else {
            onFailure(responseMap);
        }
    }
}
