/*
 * Fetches a page of all the user's books. The constructor builds its own parameter map with
 * optional paging, an optional type filter and "anno" set to 1, and it keeps the paging values in
 * fields. onSuccess parses "arts" into a BooksResponse carrying those values and the server time,
 * then passes it to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Get user's book.
 */
public class GetMyBooksRequest extends CatalitRequest
{

	public static final String FUNCTION_NAME = "r_my_arts_all";
	/**
	 * The start index and count are kept here so that the response can report the page that was
	 * asked for.
	 */
	private int mStartIndex;
	private int mCount;

	public GetMyBooksRequest(String sessionID,
	                         int startIndex,
	                         int count,
	                         int types,
	                         LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                         LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, hSuccess, hError);
		Map<String, Object> params = new HashMap<>();
		// "limit" is [startIndex, count] and is sent only when count is positive; for example, 0
		// and 20 give [0, 20].
		if(count > 0){
			List<Object> limit = new ArrayList<>(2);
			limit.add(startIndex);
			limit.add(count);
			params.put("limit", limit);
		}
		if (types != -1)
			params.put("atype", types);
		// "anno" is sent with the value 1 on every call.
		params.put("anno", 1);

		this.params = params;
		mStartIndex = startIndex;
		mCount = count;
	}

	@Override
	public void onSuccess(Object data, Response response)
	{
		Map<String, Object> map = (Map<String, Object>) data;
		success = (Boolean) map.get("success");
		if (success) {
			try {
				JsonElement jobj = mGson.toJsonTree(map.get("arts"));
				BooksResponse brsp = new BooksResponse();
				// The start index, count, books and time are set only when "arts" yields an
				// element.
				if (jobj != null) {
					Type type = new TypeToken<ArrayList<Book>>() { }.getType();
					ArrayList<Book> books = mGson.fromJson(jobj, type);
					brsp.setStartIndex(mStartIndex);
					brsp.setRequestedBooksCount(mCount);
					brsp.setBooks(books);
					Long t = (Long) map.get("server_time");
					String time = _dateToString(t);
					brsp.setTime(time);
				}
				// result is assigned outside the null check, so the handler always receives a
				// BooksResponse.
				result = brsp;
			} catch (JsonParseException e) {
				// A parse failure goes to onFailure with code 200007 and skips the success
				// handler.
				onFailure(200007, e.getMessage());
				return;
			}
			if (successHandler != null)
				successHandler.handleSuccess(result);
		} else
			onFailure(map);
	}
}
