/*
 * Builds the w_vote_quote request for a quote id, sending "pro" for a positive vote and "contra"
 * otherwise; the reply's success flag is stored, and the whole reply map is kept as the result.
 */
package ru.calvovel.android.network.catalit;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.requests.CatalitRequest;

public class VoteQuote extends CatalitRequest {

	public static final String FUNCTION_NAME = "w_vote_quote";

	public VoteQuote(String sid, String quoteId, boolean isPositive, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
		super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("id", quoteId);
        params.put("vote", isPositive ? "pro" : "contra");

        this.params = params;
    }
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result, Response requestResponse) {
		// A missing success key makes the unboxing cast throw NullPointerException.
		this.success = (boolean)((Map<String, Object>)result).get("success");
		this.result = result;
	}

}
