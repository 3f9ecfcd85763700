/*
 * Requests a page of books from one collection and turns the reply into a BooksResponse. The base
 * class sets the session, paging, currency and callbacks, and the constructor adds the collection
 * id. onSuccess parses the "arts" array and removes books that are banned in the shop or already
 * owned. It then lowers mCount by the number removed and passes the response to the success
 * handler.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetFourBookCollectionRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_collection_arts_pop";

	public GetFourBookCollectionRequest(String sessionID, long collectionid,
	                                    int startIndex, int count,
	                                    Currency currency,
	                                    LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                                    LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		// The collection id goes into the params map that the base constructor created.
		params.put("collection", collectionid);
	}

	@Override
	public void onSuccess(Object data, Response response) {
		Map<String, Object> map = (Map<String, Object>) data;
		success = (Boolean) map.get("success");
		if(success) {

			try {
				JsonElement jelement = mGson.toJsonTree(map.get("arts"));
				if(jelement != null) {
					Type type = new TypeToken<ArrayList<Book>>() { }.getType();
					ArrayList<Book> books = mGson.fromJson(jelement, type);
					BooksResponse brsp = new BooksResponse();
					brsp.setStartIndex(mStartIndex);
					Long t = (Long) map.get("server_time");
					String time = _dateToString(t);
					brsp.setTime(time);
					if(books!=null) {
						int sz  = books.size();
						if (sz > 0) {
							int d = 0;
							// The loop walks backwards so that removing index i does not shift
							// books still to be checked. For example, with 4 books where indexes 1
							// and 3 match, both are removed and d becomes 2.
							for(int i=sz-1 ; i>=0; i--) {
								if(books.get(i).isBannedInShop() || books.get(i).isMine()) {
									books.remove(i);
									d++;
								}
							}
							// With mCount 4 and d 2, the response reports 2 requested books,
							// matching what is left in the list.
							mCount-=d;
						}
					}
					brsp.setRequestedBooksCount(mCount);
					brsp.setBooks(books);
					result = brsp;
				}

			}
			catch (JsonParseException e)
			{
				// A malformed "arts" array is reported through onFailure with code 200007, and the
				// success handler is not called.
				onFailure(200007, e.getMessage());
				return;
			}
			if (successHandler != null)
				successHandler.handleSuccess(result);

		}
		else
			onFailure(map);
	}
}
