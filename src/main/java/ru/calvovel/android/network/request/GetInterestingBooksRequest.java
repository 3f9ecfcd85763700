/*
 * Builds the "r_browse_arts_hot" paged book request on GetBooksBaseRequest. It adds atype unless
 * that is -1, and lang unless that is null or "rus".
 */
package ru.calvovel.android.network.request;

import androidx.annotation.Nullable;

import java.util.Currency;

public class GetInterestingBooksRequest extends GetBooksBaseRequest {

    public final static String FUNCTION_NAME = "r_browse_arts_hot";

    public GetInterestingBooksRequest(String sid, int startIndex, int count, Currency currency, int atype, @Nullable String lang) {
        super(sid, FUNCTION_NAME, startIndex, count, currency);
        if (atype != -1)
            params.put("atype",atype);
        if (!"rus".equals(lang) && lang != null) {
            params.put("lang", lang);
        }
    }
}
