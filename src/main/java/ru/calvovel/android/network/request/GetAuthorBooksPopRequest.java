/*
 * Paged request for an author's popular arts: start index, count and currency go to
 * GetBooksBaseRequest, and this class adds the person id and an optional language.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.Nullable;

import java.util.Currency;

public class GetAuthorBooksPopRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_person_arts_pop";

    public GetAuthorBooksPopRequest(String sessionId, String personId, int startIndex, int requestedBooksCount, Currency currency,
                                    @Nullable String lang) {
        super(sessionId, FUNCTION_NAME, startIndex, requestedBooksCount, currency);
        params.put("person", personId);
        // lang is sent only when it is set and not "rus"; null or "rus" leaves the key out.
        if (lang != null && !"rus".equals(lang))
            params.put("lang", lang);
    }
}
