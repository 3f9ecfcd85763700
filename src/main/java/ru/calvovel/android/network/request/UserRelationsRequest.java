/*
 * Loads social relations for the given id from "r_user_social" and maps the reply into
 * UserRelationsInfo.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ru.calvovel.android.network.models.UserRelationsInfo;

public class UserRelationsRequest extends CatalitRequest {
	public static final String FUNCTION_NAME = "r_user_social";

	public UserRelationsRequest(String sid, String id) {
		super(sid, FUNCTION_NAME);
		params = AppConfigurationHelper.mapOf("id", id);
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
		// The success flag is removed so Gson maps only the relation data; this changes the
		// JsonObject passed in.
		jsonObject.remove("success");
		Type infoType = new TypeToken<UserRelationsInfo>() {}.getType();
		// The anonymous TypeToken supplies the UserRelationsInfo type, and the whole remaining
		// object becomes the result.
		result = mGson.fromJson(jsonObject, infoType);
	}
}
