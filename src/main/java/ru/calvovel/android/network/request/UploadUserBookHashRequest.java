/*
 * Sends the given string as the hash_book parameter and reads the "art" field of the response as
 * its result. If that field is missing, the request is reported through onFailureNoParam.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class UploadUserBookHashRequest extends CatalitRequest {
	public static final String FUNCTION_NAME = "w_hash_upload";
	public static final String KEY_ART = "art";

	public UploadUserBookHashRequest(String reqId, String file_uri) {
		super(reqId, FUNCTION_NAME);

		HashMap<String, Object> params = new HashMap<>();
		params.put("hash_book", file_uri);
		this.params = params;
	}

	@Override
	public void parseResponse(@NonNull JsonObject result) throws Exception {
		if (result.has(KEY_ART)) {
			// getAsString throws if "art" is a JSON object, array or null. The return skips the
			// failure call below.
			this.result = result.get(KEY_ART).getAsString();
			return;
		}

		onFailureNoParam(KEY_ART);
	}

}
