/*
 * Paged request for the newest arts across all genres: it calls r_genre_arts_new with genre 0,
 * adding optional language and atype filters.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Currency;

public class GetNewestBooksRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_genre_arts_new";


    public GetNewestBooksRequest(String sessionId, @Nullable String lang, int startIndex, int requestedBooksCount, Currency currency, int atype) {
        super(sessionId, FUNCTION_NAME, startIndex, requestedBooksCount, currency);
        // Genre 0 is sent here in place of a real genre id.
        params.put("genre", 0);
        // Any non-empty lang, including "rus", is sent.
        if (!TextUtils.isEmpty(lang))
            params.put("lang", lang);
        if (atype != -1)
            params.put("atype", atype);
    }

}
