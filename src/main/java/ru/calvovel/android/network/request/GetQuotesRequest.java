/*
 * Requests a page of quotes for one art and parses them into a QuotesResponse holding the list and
 * a total count. The constructor fills params with the art id, the sort order text and a
 * two-element limit list. parseResponse reads the quotes and cnt keys and leaves result non-null
 * whenever it returns.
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

import ru.calvovel.android.core.models.Quote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetQuotesRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_quotes";


    /**
     * Pairs the parsed quotes with totalCount, which comes from the server cnt field rather than
     * from the list size.
     */
    public static class QuotesResponse {
        public List<Quote> quotes;
        public int totalCount;
        public QuotesResponse(List<Quote> quotes, int totalCount){
            this.quotes = quotes;
            this.totalCount = totalCount;

        }
    }


    public GetQuotesRequest(String sessionId, long artId, ru.calvovel.catalit.LTCatalitClient.SortOrder sortOrder, int limitFrom, int limitCount) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("art", artId);
        params.put("sort", sortOrder.toString());
        // limit is sent as [limitFrom, limitCount], e.g. [20, 10] asks for ten quotes starting at
        // offset 20.
        List<Object> limits = new ArrayList<>(2);
        limits.add(limitFrom);
        limits.add(limitCount);
        params.put("limit", limits);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement quotes = responseObject.get("quotes");
        if (quotes != null) {
            // A single quote may arrive as a bare object instead of an array; that case is wrapped
            // in a one-element list so callers always get a list.
            if (quotes.isJsonArray()){
                Type type = new TypeToken<ArrayList<Quote>>(){}.getType();
                result = new QuotesResponse(mGson.fromJson(quotes, type), responseObject.get("cnt").getAsInt());
            } else {
                ArrayList<Quote> quoteList = new ArrayList<>();
                quoteList.add(mGson.fromJson(quotes, Quote.class));
                result = new QuotesResponse(quoteList, responseObject.get("cnt").getAsInt());
            }
        }
        // If neither branch set result, for example when the quotes key is absent, it falls back
        // to an empty list with count 0.
        if (result == null) {
            result = new QuotesResponse(new ArrayList<>(), 0);
        }

    }

}
