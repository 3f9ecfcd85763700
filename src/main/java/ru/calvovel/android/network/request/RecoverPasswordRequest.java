/*
 * Asks the server to recover a password by email, phone or school phone. The type picks the
 * function name and whether the value goes under "mail" or "phone". The reply is not parsed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class RecoverPasswordRequest extends CatalitRequest {

	public static final String FUNCTION_NAME_EMAIL = "w_recover_pass";
	public static final String FUNCTION_NAME_PHONE = "w_recover_pass_ph";
	public static final String FUNCTION_NAME_PHONE_SCHOOL = "w_recover_pass_ph_school";

	public static final int TYPE_EMAIL = 1;
	public static final int TYPE_PHONE = 2;
	public static final int TYPE_PHONE_SCHOOL = 3;

	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {}

	public RecoverPasswordRequest(String sid, @Type int type, String value) {
		// getFunctionName is static because it runs inside the super call, before any instance
		// field exists.
		super(sid, getFunctionName(type));
		Map<String, Object> params = new HashMap<>();

		// A type outside the three constants gets the email function name but an empty parameter
		// map.
		if (type == TYPE_EMAIL) {
			params.put("mail", value);
		} else if (type == TYPE_PHONE || type == TYPE_PHONE_SCHOOL) {
			params.put("phone", value);
		}

		this.params = params;
	}

	/**
	 * Returns false, and parseResponse reads nothing, so this request sets no result value of its
	 * own.
	 */
	@Override
	public boolean mustContainResult() {
		return false;
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
	}

    /**
     * TYPE_EMAIL and any unknown type both reach default and map to "w_recover_pass".
     */
    private static String getFunctionName(int type){
	    switch (type){
			case TYPE_PHONE:
				return FUNCTION_NAME_PHONE;
			case TYPE_PHONE_SCHOOL:
				return FUNCTION_NAME_PHONE_SCHOOL;
            default:
				return FUNCTION_NAME_EMAIL;
        }
    }
}
