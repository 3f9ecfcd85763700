/*
 * Paged request for the popular arts of one genre, with optional atype and language filters added
 * on top of the base paging and currency parameters.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.Nullable;

import java.util.Currency;

public class GetGenreBooksPopRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_genre_arts_pop";


    public GetGenreBooksPopRequest(String sessionId, @Nullable String lang, long genreId, int startIndex, int requestedBooksCount, Currency currency, int atype) {
        super(sessionId, FUNCTION_NAME, startIndex, requestedBooksCount, currency);
        params.put("genre", genreId);
        // An atype of -1 leaves the key out.
        if (atype != -1)
            params.put("atype", atype);
        // lang is left out when null or "rus"; an empty string is still sent.
        if (!"rus".equals(lang) && lang != null)
            params.put("lang", lang);
    }

}
