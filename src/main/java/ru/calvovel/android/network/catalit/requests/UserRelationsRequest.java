/*
 * Fetches the social relations of the user with the given id and maps the whole reply, minus its
 * success flag, onto a UserRelationsInfo with Gson. The parsed object is stored in result and
 * handed to the success handler. A null tree or a parse error becomes failure 200007, and a false
 * success flag goes to onFailure(map).
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.UserRelationsInfo;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class UserRelationsRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_user_social";

    private static final String USER_ID_PARAM = "id";

    public UserRelationsRequest(String sid, String id,
                              LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME,successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put(USER_ID_PARAM, id);
        
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            try {
                // The success key is removed from the reply map itself before conversion. This
                // changes the caller's response object, and Gson then sees only the relation
                // fields.
                map.remove("success");

                JsonElement jsonElement = mGson.toJsonTree(map);
                if (jsonElement != null) {
                    Type listType = new TypeToken<UserRelationsInfo>() {
                    }.getType();
                    result = mGson.fromJson(jsonElement, listType);
                    if (successHandler != null) {
                        successHandler.handleSuccess(result);
                    }
                } else {
                    // A null tree takes the same code as a parse error, with a fixed message.
                    onFailure(200007, "json element is null");
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
            }
        } else {
            onFailure(map);
        }
    }
}
