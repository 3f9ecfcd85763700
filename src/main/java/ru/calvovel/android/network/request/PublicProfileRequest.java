/*
 * Fetches a public user profile by id and returns it as a FullPublicUser, taken from the first
 * element of the user array.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;

import ru.calvovel.android.network.models.FullPublicUser;

public class PublicProfileRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_public_profile";


    public PublicProfileRequest(String sessionId, String id) {
        super(sessionId, FUNCTION_NAME);
        this.params = AppConfigurationHelper.mapOf(
                "id", id
        );
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement userArrayElement = responseObject.get("user");
        JsonElement userJsonElement = null;
        // Checks presence, array type and non-empty size in turn, so a missing key, an object
        // value or an empty array all leave userJsonElement null.
        if (userArrayElement != null && userArrayElement.isJsonArray() && userArrayElement.getAsJsonArray().size() > 0) {
            userJsonElement = userArrayElement.getAsJsonArray().get(0);
        }
        if (userJsonElement != null) {
            Type type = new TypeToken<FullPublicUser>(){}.getType();
            result = mGson.fromJson(userJsonElement, type);
        } else {
            // No result is set in that case; the failure is reported with code 200007 and a
            // message instead.
            onFailure(200007, "json element is null");
        }
    }

}
