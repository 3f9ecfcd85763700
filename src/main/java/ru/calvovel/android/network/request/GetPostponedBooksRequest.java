/*
 * Builds the liked-arts book list request on top of GetBooksBaseRequest, passing false as its last
 * base argument and adding an atype filter only when a real type is given.
 */
package ru.calvovel.android.network.request;

import java.util.Currency;

public class GetPostponedBooksRequest extends GetBooksBaseRequest {
    public static final String FUNCTION_NAME = "r_liked_arts";

    public GetPostponedBooksRequest(String sessionId, final int limitFrom, int limitCount, Currency currency, int atype) {
        super(sessionId, FUNCTION_NAME, limitFrom, limitCount, currency, false);
        // -1 means no art type filter
        if (atype != -1) {
            params.put("atype", atype);
        }
    }
}
