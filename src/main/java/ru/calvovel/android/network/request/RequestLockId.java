/*
 * Asks "w_set_bookmark_lock" for a lock on one book and keeps the returned "lock_id" string as the
 * result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class RequestLockId extends CatalitRequest {

	public static final String KEY_LOCK_ID = "lock_id";
	public static final String FUNCTION_NAME = "w_set_bookmark_lock";
	
	public RequestLockId(String sid, long artId) {
		super(sid, FUNCTION_NAME);
		Map<String, Object> params = new HashMap<>();
		// The book id is put as a Long, not as a string.
		params.put("art", artId);
		this.params = params;
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
		// Without lock_id, onFailureNoParam is called and result is not assigned here.
		if(jsonObject.has(KEY_LOCK_ID)) {
			result = jsonObject.get(KEY_LOCK_ID).getAsString();
		} else {
			onFailureNoParam(KEY_LOCK_ID);
		}
	}
}
