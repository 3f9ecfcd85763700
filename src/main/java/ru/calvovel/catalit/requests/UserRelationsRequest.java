/*
 * Requests r_user_social data for one user id and maps a successful reply into a
 * CatalitUserRelationsInfo. The response map is turned back into a Gson tree and bound to that
 * model, and the model is passed to the success handler. A false flag, a missing tree or a parse
 * error goes to the inherited failure path instead.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitUserRelationsInfo;

public class UserRelationsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_user_social";
    private static final String USER_ID_PARAM = "id";

    @SuppressWarnings("unchecked")
    public UserRelationsRequest(String sid, String userId, LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The userId is sent under the key id exactly as given; HashMap accepts a null value here.
        params.put(USER_ID_PARAM, userId);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<String, Object> jsonMap = (Map) result;
        success = (Boolean) jsonMap.get("success");
        if (success) {
            try {
                // Removing the flag before conversion keeps it out of the tree that is bound to
                // the model, but it also changes the response map itself.
                jsonMap.remove("success");
                JsonElement relationsElement = mGson.toJsonTree(jsonMap);

                if (relationsElement != null) {
                    Type inforType = new TypeToken<CatalitUserRelationsInfo>() {
                    }.getType();
                    this.result = mGson.fromJson(relationsElement, inforType);
                    if(this.successHandler != null) {
                        this.successHandler.handleSuccess(this.result);
                    }
                } else {
                    // Both failure branches report the code 200007 and are told apart only by
                    // their message.
                    onFailure(200007, "json element is null");
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
            }
        } else {
            onFailure(jsonMap);
        }
    }
}
