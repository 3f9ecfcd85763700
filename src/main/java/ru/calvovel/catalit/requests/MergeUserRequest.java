/*
 * Asks "w_unite_user" to merge the session's user with the account given by login and password,
 * which are sent as "login_mail" and "pwd".
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class MergeUserRequest  extends CatalitRequest{

	public static final String FUNCTION_NAME = "w_unite_user";
	
	public MergeUserRequest(String sessionId, String loginMail, String password,
			LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, successCallback, errorCallback);
		
		Map<String, Object> newParams = new HashMap<String, Object>();
		newParams.put("login_mail", loginMail);
		newParams.put("pwd", password);
		this.params = newParams;
	}	
	
	@Override
	public void onSuccess(Object response, Response raw) {
		Map<String, Object> responseMap = (Map<String, Object>) response;
		success = (Boolean)responseMap.get("success");
		if(success) {
			Timber.d("Users merged. Check r_profile response.");
			if (successHandler != null) {
				// The raw parsed response is passed on rather than a model object, and nothing is
				// stored in result; the debug log only records that the merge succeeded.
				successHandler.handleSuccess(response);
			}
		} else
			onFailure(responseMap);
	}
}
