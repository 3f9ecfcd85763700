/*
 * Paged request for the newest arts of one genre, with optional language and atype filters added
 * on top of the base paging and currency parameters.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Currency;

public class GetGenreBooksNewRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_genre_arts_new";


    public GetGenreBooksNewRequest(String sessionId, @Nullable String lang, long genreId, int startIndex, int requestedBooksCount, Currency currency, int atype) {
        super(sessionId, FUNCTION_NAME, startIndex, requestedBooksCount, currency);
        params.put("genre", genreId);
        // TextUtils.isEmpty treats null and "" as empty, so any other value, including "rus", is
        // sent; the popular variant leaves "rus" out.
        if (!TextUtils.isEmpty(lang))
            params.put("lang", lang);
        // An atype of -1 leaves the key out.
        if (atype != -1)
            params.put("atype", atype);
    }

}
