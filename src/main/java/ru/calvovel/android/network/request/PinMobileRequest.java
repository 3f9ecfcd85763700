/*
 * Requests a mobile PIN, passing "mobpin_authorise" where other requests pass a session id, and
 * keeps the returned "mobpin" string as the result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class PinMobileRequest extends CatalitRequest {

	public static final String KEY_MOBPIN = "mobpin";
	
	public PinMobileRequest(){
		super("mobpin_authorise", "w_get_pin_mobile");
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
		if(jsonObject.has(KEY_MOBPIN)){
			result = jsonObject.get(KEY_MOBPIN).getAsString();
		}
		else{
			onFailureNoParam(KEY_MOBPIN);
		}
	}
}
