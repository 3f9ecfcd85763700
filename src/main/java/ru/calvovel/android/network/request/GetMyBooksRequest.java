/*
 * Requests all of the user's arts through r_my_arts_all, with an optional limit window and atype
 * filter, and wraps the decoded CatalitBookItem list in a BooksResponse. The offset and count
 * given to the constructor are stored so that parseResponse can copy them into the response.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.response.BooksResponse;

public class GetMyBooksRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "r_my_arts_all";

	/**
	 * These are copied into the response during parsing; they are not read back from the server.
	 */
	public int startIndex;
	public int requestedBooksCount;

	public GetMyBooksRequest(String sessionId, int offset, int count, List<Integer> atypes) {
		super(sessionId, FUNCTION_NAME);

		final Map<String, Object> params = new HashMap<>();

		// limit is added only for a positive count, as [offset, count]; for example, offset 0 and
		// count 50 give [0, 50], and a count of 0 fetches without a limit.
		if(count > 0){
			final List<Object> paramLimit = new ArrayList<>(2);
			paramLimit.add(offset);
			paramLimit.add(count);
			params.put("limit", paramLimit);
		}
		// The list is sent unless it is empty or exactly [-1]; for example, [-1] sends nothing,
		// while [2] is sent.
		if(atypes.size() > 0 && (atypes.size() > 1 || atypes.get(0) != -1)) {//For filtration by atypes
			params.put("atype", atypes);
		}
		// Add params
		params.put("anno", 1);

		this.params = params;
		this.startIndex = offset;
		this.requestedBooksCount = count;
	}

	@Override
	public void parseResponse(@NonNull JsonObject json) throws Exception {
		ArrayList<CatalitBookItem> books = null;
		JsonElement elem = json.get("arts");

		BooksResponse response = new BooksResponse();
		response.setStartIndex(startIndex);
		response.setRequestedBooksCount(requestedBooksCount);
		// server_time must be present; if it is missing, get returns null and getAsLong throws.
		response.setTime(_dateToString(json.get("server_time").getAsLong()));

		// When arts is absent, setBooks is not called and the response keeps its starting books
		// value.
		if (elem != null) {
			final Type type = new TypeToken<ArrayList<CatalitBookItem>>() {
			}.getType();
			books = mGson.fromJson(elem, type);
			response.setBooks(books);
		}

		result = response;
	}

}
