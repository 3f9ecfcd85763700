/*
 * Shared base for the paged book lists, such as a person's or a collection's new and popular
 * books. It builds the limit, currency and anno parameters that subclasses extend after calling
 * super. On success it parses "arts" into Book objects and drops those banned in the shop. It then
 * wraps them in a BooksResponse that holds the start index, the server time and the adjusted
 * count, and hands that to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Base get books request
 */
public abstract class GetBooksBaseRequest extends CatalitRequest {
    /**
     * The offset the page was requested from. It is copied into the BooksResponse so callers know
     * where the page begins.
     */
    protected int mStartIndex;
    /**
     * The number of books requested. onSuccess lowers it by one for each banned book it removes,
     * and reports the final value.
     */
    protected int mCount;

    public GetBooksBaseRequest(String url, String entryPoint, int startIndex, int count, Currency currency,
                               LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(url, entryPoint, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();

        // A count of zero or less leaves out "limit", so the server picks the range itself.
        if (count > 0) {
            List<Integer> requestDetailsArray = new ArrayList<>(2);
            requestDetailsArray.add(startIndex);
            // The limit is sent as [start, count]. For example, startIndex 20 and count 10 send
            // [20, 10].
            requestDetailsArray.add(count);
            map.put("limit", requestDetailsArray);
        }
        // The ISO 4217 code is sent, such as "RUB" or "USD", rather than the Currency object.
        map.put("currency", currency.getCurrencyCode());
        map.put("anno", 1);
        // Subclasses rely on this map existing, because they call params.put after super returns.
        params = map;

        mStartIndex = startIndex;
        mCount = count;
    }

    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        if (success) {
            try {
                JsonElement json = mGson.toJsonTree(map.get("arts"));

                if (json != null) {
                    Type type = new TypeToken<ArrayList<Book>>() {}.getType();
                    ArrayList<Book> responseArray = mGson.fromJson(json, type);

                    BooksResponse booksResponse = new BooksResponse();
                    booksResponse.setStartIndex(mStartIndex);
                    // "server_time" must arrive as a Long for this cast. The inherited
                    // _dateToString formats it.
                    booksResponse.setTime(_dateToString((Long) map.get("server_time")));
                    if (responseArray != null && responseArray.size() > 0) {
                        // The loop walks backwards so that removing index i does not shift the
                        // entries still to be checked.
                        for(int i = responseArray.size() - 1; i >= 0; i--) {
                            if(responseArray.get(i).isBannedInShop() ) {
                                responseArray.remove(i);
                                // For example, if 10 books were requested and 2 are banned, 8
                                // remain and the reported requested count becomes 8.
                                mCount--;
                            }
                        }
                    }
                    booksResponse.setRequestedBooksCount(mCount);
                    booksResponse.setBooks(responseArray);

                    result = booksResponse;
                }
            } catch (JsonParseException e) {
                // A parse error becomes code 200007. The return keeps the handler from firing.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }

}
