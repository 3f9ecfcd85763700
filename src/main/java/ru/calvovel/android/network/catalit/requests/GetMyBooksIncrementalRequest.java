/*
 * Fetches the user's books that changed since a checkpoint. The constructor sends the checkpoint,
 * "anno" set to 1 and an optional type filter. onSuccess parses "arts" into a BooksResponse,
 * stamps it with the server time and passes it to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Get user's book by change checkpoint
 */
public class GetMyBooksIncrementalRequest extends CatalitRequest
{

	public static final String FUNCTION_NAME = "r_my_arts_incremental";

	public GetMyBooksIncrementalRequest(String sessionID,
	                                    @NonNull String checkpoint,
	                                    int types,
	                                    LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                                    LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, hSuccess, hError);
		Map<String, Object> params = new HashMap<>();
		params.put("anno", 1);
		// The checkpoint is sent exactly as given; it is declared non-null.
		params.put("checkpoint", checkpoint);
		// A value of -1 means no type filter, and "atype" is omitted.
		if (types != -1)
			params.put("atype", types);
		// This map replaces the params field, so only the keys above are sent.
		this.params = params;

	}

	@Override
	public void onSuccess(Object data, Response response)
	{
		Map<String, Object> map = (Map<String, Object>) data;
		success = (Boolean) map.get("success");
		if (success) {
			try {
				JsonElement jobj = mGson.toJsonTree(map.get("arts"));
				if (jobj != null) {
					Type type = new TypeToken<ArrayList<Book>>() { }.getType();
					ArrayList<Book> books = mGson.fromJson(jobj, type);
					BooksResponse response1 = new BooksResponse();
					// This request does no paging, so both the start index and the requested count
					// are reported as 0.
					response1.setStartIndex(0);
					response1.setRequestedBooksCount(0);
					response1.setBooks(books);
					// server_time is cast to Long and formatted by _dateToString before it is set
					// as the response time.
					Long t = (Long) map.get("server_time");
					String time = _dateToString(t);
					response1.setTime(time);
					result = response1;
				}
			} catch (JsonParseException e) {
				// A malformed "arts" array is reported through onFailure with code 200007 before
				// any handler call.
				onFailure(200007, e.getMessage());
				return;
			}
			if (successHandler != null)
				successHandler.handleSuccess(result);
		} else
			onFailure(map);
	}
}
