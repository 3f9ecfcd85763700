/*
 * Builds the "r_my_subscr_arts" paged book request on GetBooksBaseRequest, adding atype only when
 * it is not -1.
 */
package ru.calvovel.android.network.request;

import java.util.Currency;

public class GetSubscrsBooksRequest extends GetBooksBaseRequest {

    public final static String FUNCTION_NAME = "r_my_subscr_arts";

    public GetSubscrsBooksRequest(String sid, int startIndex, int count, Currency currency, int atype) {
        super(sid, FUNCTION_NAME, startIndex, count, currency);
        if (atype != -1)
            params.put("atype", atype);
    }

}
