/*
 * Fetches the homepage book list. The constructor sends paging as a two-element "limit" list
 * together with "pure", and adds the type filter and language when they are given. onSuccess reads
 * the books from the "art" entry inside "basic_arts". It wraps them in a BooksResponse carrying
 * the start index, the requested count and the formatted server time, then passes that response to
 * the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetHomepageBooksRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_homepage_arts";
	public static final String BASIC_ARTS_TAG = "basic_arts";

	public GetHomepageBooksRequest(String sessionID,
	                               int startIndex,
	                               int count,
	                               Currency currency,
	                               int types, @Nullable String lang,
	                               LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                               LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		// limit is sent as [startIndex, count]; for example, the third page of ten is [20, 10].
		List<Object> limit = new ArrayList<>(2);
		limit.add(startIndex);
		limit.add(count);
		params.put("limit", limit);
		params.put("pure", true);
		if (types != -1)
			params.put("atype", types);
		if(!"rus".equals(lang)&&lang!=null)
		params.put("lang",lang);
		// The requested count is kept so that onSuccess can report it through
		// setRequestedBooksCount.
		this.mCount = count;
	}

	@Override
	public void onSuccess(Object data, Response response) {
		Map<String, Object> map = (Map<String, Object>) data;
		success = (Boolean) map.get("success");
		if (success) {
			try {
				BooksResponse brsp = new BooksResponse();
				brsp.setStartIndex(mStartIndex);
				brsp.setRequestedBooksCount(mCount);
				ArrayList<Book> books=null;
				// When the reply has no "basic_arts", the response carries an empty list, so
				// callers still receive a list object.
				if(map.containsKey(BASIC_ARTS_TAG)){
					LinkedTreeMap arts = (LinkedTreeMap)map.get(BASIC_ARTS_TAG);
					JsonElement jelement = mGson.toJsonTree(arts.get("art"));
						if (jelement != null) {
							Type type = new TypeToken<ArrayList<Book>>() {}.getType();
							books = mGson.fromJson(jelement, type);
						}
				}else{
					books=new ArrayList<>();
				}
				brsp.setBooks(books);
				// server_time is read as a Long and formatted by _dateToString before it is stored
				// on the response.
				Long t = (Long) map.get("server_time");
				String time = _dateToString(t);
				brsp.setTime(time);
				result = brsp;
			} catch (JsonParseException e) {
				// A parse failure goes to onFailure with code 200007 and returns before the
				// success handler runs.
				onFailure(200007, e.getMessage());
				return;
			}
			if (successHandler != null)
				successHandler.handleSuccess(result);

		} else
			onFailure(map);
	}
}
