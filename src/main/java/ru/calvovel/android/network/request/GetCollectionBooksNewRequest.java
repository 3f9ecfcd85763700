/*
 * Paged request for the newest arts of a collection; paging and currency go to
 * GetBooksBaseRequest, and this class adds the collection id and an optional atype.
 */
package ru.calvovel.android.network.request;

import java.util.Currency;

public class GetCollectionBooksNewRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_collection_arts_new";


    public GetCollectionBooksNewRequest(String sessionId, long collectionId, int startIndex, int requestedBooksCount,
                                        Currency currency, int atype) {
        super(sessionId, FUNCTION_NAME, startIndex, requestedBooksCount, currency);
        params.put("collection", collectionId);
        // An atype of -1 means the key is not sent.
        if (atype != -1)
            params.put("atype", atype);
    }

}
