/*
 * Fetches the push message list through "r_push_list". The constructor sends the day count under
 * "d", plus "old" set to 1 only when all days are requested. onSuccess converts "push_inbox" into
 * a List of CatalitPushlistMessage for the success handler, reports code 200007 on a parse error
 * and sends a false success flag down the map-based failure path.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitPushlistMessage;

public class GetNewsRequest extends CatalitRequest {
	
	public static final String FUNCTION_NAME = "r_push_list";

	private static final String ALL_NEWS_PARAM = "old";
	private static final String DAY_AGO_PARAM = "d";
	
	public GetNewsRequest(String sessionId, int newsLastDays, boolean newsForAllDays,
						  LTCatalitClient.SuccessHandler<Object> successCallback,
						  LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, successCallback, errorCallback);
		Map<String, Object> newParams = new HashMap<String, Object>();
		newParams.put(DAY_AGO_PARAM, newsLastDays);
		// When newsForAllDays is false, "old" is left out entirely rather than sent as 0.
		if (newsForAllDays) {
			newParams.put(ALL_NEWS_PARAM, 1);
		}
		this.params = newParams;
	}
	
	@Override
	public void onSuccess(Object response, Response raw) {
		Map<String, Object> responseMap = (Map<String, Object>) response;
		success = (Boolean)responseMap.get("success");
		if (success) {
			try {
				JsonElement bodyJsonElement = mGson.toJsonTree(responseMap.get("push_inbox"));
				if(bodyJsonElement != null){
					Type type = new TypeToken<List<CatalitPushlistMessage>>(){}.getType();
					result = mGson.fromJson(bodyJsonElement, type);
				}
			} catch (JsonParseException parseException) {
				onFailure(200007, parseException.getMessage());
				// Returning keeps the success handler from running after the failure callback.
				return;
			}
			if (successHandler != null) {
				successHandler.handleSuccess(result);
			}
		}
		else
			onFailure(responseMap);
	}

}
