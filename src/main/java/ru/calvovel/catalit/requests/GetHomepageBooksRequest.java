/*
 * Requests the homepage book list under "r_homepage_arts", reusing the paging and filter
 * parameters the base book request builds and adding only "atype". On success it reads the nested
 * book list, converts it with the shared Gson instance into a CatalitBooksResponse stamped with
 * the requested window and the current time, and hands it to the success handler.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBooksResponse;

public class GetHomepageBooksRequest extends GetBooksBaseRequest {

	public static final String FUNCTION_NAME = "r_homepage_arts";

	public GetHomepageBooksRequest(String sessionId, int startIndex, int count, int atype, String contentFilter,
									  LTCatalitClient.SuccessHandler<Object> successCallback,
									  LTCatalitClient.ErrorHandler errorCallback)
	{
		super(sessionId, FUNCTION_NAME, startIndex, count, contentFilter, successCallback, errorCallback);
		// Added after super so it joins the map the base constructor filled instead of replacing
		// it.
		params.put("atype", atype);
	}

	@Override
	public void onSuccess(Object response, Response raw) {
		Map<String, Object> responseMap = (Map<String, Object>) response;
		success = (Boolean)responseMap.get("success");
		if (success) {
			try {
				LinkedTreeMap basicArts = (LinkedTreeMap) responseMap.get("basic_arts");
				// Books sit one level down, under "basic_arts" and then "art"; a missing
				// "basic_arts" leaves no element.
				JsonElement bodyJsonElement = basicArts != null ? mGson.toJsonTree(basicArts.get("art")) : null;
				if(bodyJsonElement != null){
					// The anonymous TypeToken subclass keeps the generic element type at runtime,
					// so Gson builds CatalitBook objects rather than plain maps.
					Type type = new TypeToken<ArrayList<CatalitBook>>(){}.getType();
					ArrayList<CatalitBook> books = mGson.fromJson(bodyJsonElement, type);
					CatalitBooksResponse catalitResponse = new CatalitBooksResponse();
					// These come from the base request, so asking for 20 books from index 40
					// reports 40 and 20 however many books arrive.
					catalitResponse.setStartIndex(mStartIndex);
					catalitResponse.setRequestedBooksCount(mCount);
					catalitResponse.setBooks(books);
					catalitResponse.setTime(_dateToString(System.currentTimeMillis()));
					result = catalitResponse;
				}
			} catch (JsonParseException parseException) {
				onFailure(200007, parseException.getMessage());
				// Returning keeps the success handler from also firing after the 200007 failure.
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
