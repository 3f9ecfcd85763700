/*
 * Builds the r_collection_arts_pop books request for one collection id, paged by offset and
 * maxCount and priced in the target currency.
 */
package ru.calvovel.android.network.request;

import java.util.Currency;

public class GetFourBookCollectionRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_collection_arts_pop";

    public GetFourBookCollectionRequest(String sid, long id, int offset, int maxCount, Currency targetCurrency) {
        super(sid, FUNCTION_NAME, offset, maxCount, targetCurrency);
        params.put("collection", id);
    }

}
