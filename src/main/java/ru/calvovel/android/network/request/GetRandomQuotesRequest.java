/*
 * Requests a page of random quotes and parses them into a QuotesResponse. No art or sort parameter
 * is sent, only the limit pair. The total count is derived from what was parsed rather than read
 * from the response, and parseResponse leaves result non-null when it returns.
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

import ru.calvovel.android.core.models.RandomQuote;

public class GetRandomQuotesRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_random_quotes";

    /**
     * totalCount here equals the number of quotes parsed: the array size, 1 for a single object,
     * or 0 for the fallback.
     */
    public static class QuotesResponse {
        public List<RandomQuote> quotes;
        public int totalCount;
        public QuotesResponse(List<RandomQuote> quotes, int totalCount){
            this.quotes = quotes;
            this.totalCount = totalCount;
        }
    }

    public static final String KEY_QUOTES = "quotes";


    public GetRandomQuotesRequest(String sessionId, int limitFrom, int limitCount) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        // limit is a two-element list, offset first then count, e.g. [0, 5] for the first five
        // quotes.
        List<Object> limits = new ArrayList<>(2);
        limits.add(limitFrom);
        limits.add(limitCount);
        params.put("limit", limits);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement quotes = responseObject.get(KEY_QUOTES);
        if (quotes != null) {
            // An object instead of an array is treated as one quote, giving totalCount 1.
            if (quotes.isJsonArray()){
                Type type = new TypeToken<ArrayList<RandomQuote>>(){}.getType();
                List<RandomQuote> quoteList = mGson.fromJson(quotes, type);
                result = new QuotesResponse(quoteList, quoteList.size());
            } else {
                ArrayList<RandomQuote> quoteList = new ArrayList<>();
                quoteList.add(mGson.fromJson(quotes, RandomQuote.class));
                result = new QuotesResponse(quoteList, 1);
            }
        }
        if (result == null) {
            result = new QuotesResponse(new ArrayList<>(), 0);
        }

    }

}
