/*
 * Requests a page of quotes for one book and turns the server's reply into a QuotesResponse. The
 * constructor builds the parameter map that the base request sends under FUNCTION_NAME. onSuccess
 * receives the reply as an untyped map, converts the quotes value back to JSON through the shared
 * mGson instance, parses it into Quote objects and hands the typed result to the success handler.
 * Parse errors, replies whose success flag is false and replies without quotes all go to onFailure
 * instead.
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

import ru.calvovel.android.models.Quote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetQuotesRequest extends CatalitRequest {

    public static final String            FUNCTION_NAME = "r_browse_quotes";


    /**
     * The limit parameter is a two-element list with the start index first and the count second,
     * so startIndex 20 and count 10 is sent as [20, 10].
     */
    public GetQuotesRequest(String sessionId, long bookId, ru.calvovel.catalit.LTCatalitClient.SortOrder sort, int startIndex, int count,
                            LTCatalitClient.SuccessHandlerData<Object> successHandler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("art", bookId);
        params.put("sort", sort.toString());
        List<Integer> limList = new ArrayList<>(2);
        limList.add(startIndex);
        limList.add(count);
        params.put("limit", limList);
        this.params = params;

    }


    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success && map.containsKey("quotes")) {

            try {
                JsonElement element = mGson.toJsonTree(map.get("quotes"));
                if (element != null) {
                    // The server may send quotes as an array or as a single object. A single
                    // object is wrapped into a one-element list, so result holds a list in both
                    // cases.
                    if (element.isJsonArray()) {
                        Type arrayType = new TypeToken<ArrayList<Quote>>() {
                        }.getType();
                        List<Quote> quotesList = mGson.fromJson(element, arrayType);
                        // cnt is parsed from its string form as a double and then truncated. A
                        // numeric 12.0 gives "12.0" and then 12; a string "12" also gives 12.
                        result = new QuotesResponse(quotesList, (int) Double.parseDouble(map.get("cnt").toString()));
                    } else {
                        List<Quote> quotesList = new ArrayList<>();
                        quotesList.add( mGson.fromJson(element, Quote.class));
                        result = new QuotesResponse(quotesList, (int) Double.parseDouble(map.get("cnt").toString()));
                    }
                }

            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null)
                successHandler.handleSuccess(result);

        } else {
            onFailure(map);
        }
    }

    /**
     * Pairs the page of quotes with totalCount. totalCount is taken from the reply's cnt field,
     * not from the size of the list.
     */
    public static class QuotesResponse {
        public List<Quote> quotes;
        public int totalCount;

        public QuotesResponse(List<Quote> quotes, int totalCount) {
            this.quotes = quotes;
            this.totalCount = totalCount;
        }
    }
}
