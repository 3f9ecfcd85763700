/*
 * Sends a push token with an on or off flag to "w_push_token". No result is required and the reply
 * is not parsed.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonObject;

import java.util.Map;

public class SendTokenForPushes extends CatalitRequest {

	public static final String FUNCTION_NAME = "w_push_token";
	
	public SendTokenForPushes(String sid, boolean isActive, String token, String mac) {
		super(sid, FUNCTION_NAME);
		Map<String, Object> params = AppConfigurationHelper.mapOf("token",token);
		// active is put as a Boolean, not as a string.
		params.put("active", isActive);
		// mac is omitted only when it equals ""; TextUtils.equals treats null as unequal to "", so
		// a null mac is still put.
		if(!TextUtils.equals(mac, "")){
			params.put("mac", mac);
		}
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
