/*
 * Fetches all of the user's books through "r_my_arts_all" with an optional paging window, anno 1
 * and atype. On success it turns the "arts" list into a CatalitBooksResponse that carries the
 * requested window and the current time, then hands it to the success handler. Parse errors report
 * code 200007, and a false success flag takes the map-based failure path.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBooksResponse;

public class GetMyBooksRequest extends CatalitRequest {
	
	public static final String FUNCTION_NAME = "r_my_arts_all";

	/**
	 * Held here so onSuccess can echo the requested window into the response, because this class
	 * extends CatalitRequest directly.
	 */
	private int mStartIndex;

	private int mCount;

	public GetMyBooksRequest(String sessionId, int startIndex, int count, int atype,
							LTCatalitClient.SuccessHandler<Object> successCallback,
							LTCatalitClient.ErrorHandler errorCallback) {
		
		super(sessionId, FUNCTION_NAME, successCallback, errorCallback);
		
		Map<String, Object> newParams = new HashMap<String, Object>();
		// startIndex 0 and count 25 send limit [0, 25]; a count of 0 or below sends no limit.
		if (count > 0) {
			List<Integer> limit = new ArrayList<>(2);
			limit.add(Integer.valueOf(startIndex));
			limit.add(Integer.valueOf(count));
			newParams.put("limit", limit);
		}
		newParams.put("anno", 1);
		newParams.put("atype", atype);
		this.params = newParams;
		
		mStartIndex = startIndex;
		mCount = count;

	}

	@Override
	public void onSuccess(Object response, Response raw) {
		Map<String, Object> responseMap = (Map<String, Object>) response;
		success = (Boolean)responseMap.get("success");
		if (success) {
			try {
				JsonElement bodyJsonElement = mGson.toJsonTree(responseMap.get("arts"));
				if(bodyJsonElement != null){
					Type type = new TypeToken<ArrayList<CatalitBook>>(){}.getType();
					ArrayList<CatalitBook> books = mGson.fromJson(bodyJsonElement, type);
					CatalitBooksResponse catalitResponse = new CatalitBooksResponse();
					catalitResponse.setStartIndex(mStartIndex);
					// The count asked for is echoed, not the number of books received, so a short
					// last page still reports the full count.
					catalitResponse.setRequestedBooksCount(mCount);
					catalitResponse.setBooks(books);
					catalitResponse.setTime(_dateToString(System.currentTimeMillis()));
					result = catalitResponse;
				}
			} catch (JsonParseException parseException) {
				onFailure(200007, parseException.getMessage());
				// The return keeps the success handler from firing after the failure callback.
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
