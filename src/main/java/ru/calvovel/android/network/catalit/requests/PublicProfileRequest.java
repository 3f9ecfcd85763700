/*
 * Loads another user's public profile by id and parses the first entry of the "user" array into a
 * FullPublicUser. onSuccess goes from the raw reply map to a Gson tree to the typed model. Every
 * dead end on that path, from an empty list to a parse error, reports code 200007.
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

import ru.calvovel.android.models.FullPublicUser;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PublicProfileRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_public_profile";
    private static final String USER_ID_PARAM = "id";

    public PublicProfileRequest(String sessionId, String userId,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put(USER_ID_PARAM, userId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            try {
                // The cast expects "user" to be a list of maps in the generic reply.
                ArrayList<Map<String, Object>> users = (ArrayList<Map<String, Object>>) objectMap.get("user");
                // A missing or empty "user" is reported as failure 200007.
                if (users == null || users.isEmpty()) {
                    onFailure(200007, "json element is null");
                    return;
                }
                // Only the first user is used; any further entries are ignored.
                JsonElement userInfo = mGson.toJsonTree(users.get(0));
                if (userInfo != null) {
                    Type type = new TypeToken<FullPublicUser>() {
                    }.getType();
                    result = mGson.fromJson(userInfo, type);
                    // The handler runs only when one is set and parsing gave a non-null user.
                    // Every other case reports code 200007.
                    if (successHandler != null && result != null) {
                        successHandler.handleSuccess(result);
                    } else {
                        onFailure(200007, "json element is null");
                    }
                } else {
                    onFailure(200007, "json element is null");
                }
            } catch (JsonParseException e) {
                // Parse errors report 200007 with Gson's message instead of the fixed text used
                // above.
                onFailure(200007, e.getMessage());
            }
        } else {
            onFailure(objectMap);
        }
    }
}
