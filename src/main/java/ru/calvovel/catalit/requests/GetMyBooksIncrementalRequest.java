/*
 * Fetches the user's books changed since a checkpoint through "r_my_arts_incremental", always
 * sending anno 1 with the checkpoint and atype. A successful reply's "arts" value becomes a
 * CatalitBooksResponse timestamped with the current time and goes to the success handler. A parse
 * error reports code 200007, and a false success flag takes the map-based failure path.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBooksResponse;

public class GetMyBooksIncrementalRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "r_my_arts_incremental";

	public GetMyBooksIncrementalRequest(String sessionId, String checkpoint, int atype,
										 LTCatalitClient.SuccessHandler<Object> successCallback,
										 LTCatalitClient.ErrorHandler errorCallback) {

		super(sessionId, FUNCTION_NAME, successCallback, errorCallback);

		Map<String, Object> newParams = new HashMap<String, Object>();
		newParams.put("anno", 1);
		newParams.put("checkpoint", checkpoint);
		newParams.put("atype", atype);
		// The whole params map is replaced here, not merged into.
		this.params = newParams;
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
					// An incremental fetch has no paging window, so the start index and the
					// requested count are both reported as 0.
					catalitResponse.setStartIndex(0);
					catalitResponse.setRequestedBooksCount(0);
					catalitResponse.setBooks(books);
					catalitResponse.setTime(_dateToString(System.currentTimeMillis()));
					result = catalitResponse;
				}
			} catch (JsonParseException parseException) {
				onFailure(200007, parseException.getMessage());
				// Returning stops the success handler from running after the failure callback.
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
