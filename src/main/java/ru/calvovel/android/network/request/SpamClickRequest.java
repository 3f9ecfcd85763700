/*
 * Reports a click on a spam ticket to "w_spam_click", sending the ticket under "spam". Nothing is
 * parsed from the reply and no result is required.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonObject;

public class SpamClickRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "w_spam_click";
	public SpamClickRequest(String sid, String ticket) {
		super(sid, FUNCTION_NAME);
		params = AppConfigurationHelper.mapOf("spam",ticket);
	}
	
	@Override
	public boolean mustContainResult() {
		return false;
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
	}
}
