/*
 * Initialises a payment through "w_mcommerce_init" with the sum and phone passed as strings. It
 * hands the reply's "order_id" value to the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class MCommerceInitRequest extends CatalitRequest {
	
	public static final String FUNCTION_NAME = "w_mcommerce_init";
	
	public MCommerceInitRequest(String sessionId, String sum, String phone, LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {

		super(sessionId, FUNCTION_NAME, successCallback, errorCallback);
		
		Map<String, Object> newParams = new HashMap<String, Object>();
		newParams.put("sum", sum);
		newParams.put("phone", phone);
		this.params = newParams;
		
	}

	@Override
	public void onSuccess(Object response, Response raw) {
		Map<String, Object> responseMap = (Map<String, Object>) response;
		success = (Boolean)responseMap.get("success");
		// A successful reply without "order_id" counts as a failure, so onFailure receives the
		// whole map.
		if(success && responseMap.containsKey("order_id")) {
			result = responseMap.get("order_id");
			if (successHandler != null) {
				successHandler.handleSuccess(result);
			}
		} else
			onFailure(responseMap);
	}

}
