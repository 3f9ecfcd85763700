/*
 * Updates user data through "w_update_user_data" with a caller-supplied map stored by reference.
 * No result is required and the reply is ignored.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Map;

public class UpdateUserRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "w_update_user_data";

	public UpdateUserRequest(String sid, Map<String, Object> params) {
		super(sid, FUNCTION_NAME);
		this.params = params;
	}

	@Override
	public boolean mustContainResult() {
		return false;
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
	}
}
