/*
 * Paged request for popular arts with genre fixed at 0 through r_genre_arts_pop, adding optional
 * atype and language filters.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.Nullable;

import java.util.Currency;

public class GetPopularBooksRequest extends GetBooksBaseRequest {


    public static final String FUNCTION_NAME = "r_genre_arts_pop";


    public GetPopularBooksRequest(String sessionId, int startIndex, int requestedBooksCount, Currency currency, int atype, @Nullable String lang) {
        super(sessionId, FUNCTION_NAME, startIndex, requestedBooksCount, currency);
        params.put("genre", 0);
        // An atype of -1 leaves the key out.
        if (atype != -1)
            params.put("atype", atype);
        // Every non-null lang is sent, including "rus" and "".
        if (lang != null)
            params.put("lang", lang);
    }


}
