/*
 * Asks for a collection's newest books through "r_collection_arts_new" using the shared paged book
 * request. It adds the collection id and an optional art type to the base parameters.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetCollectionBooksNewRequest extends GetBooksBaseRequest {

    public GetCollectionBooksNewRequest(String url, long collectionId, int startIndex, int count, Currency currency,
                                        int artType, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                        LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, startIndex, count, currency, successHandler, errorHandler);
        params.put("collection", collectionId);
        // -1 means no art type, and then "atype" is left out.
        if (artType != -1) {
            params.put("atype", artType);
        }
    }

    public static final String FUNCTION_NAME = "r_collection_arts_new";
}
