package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "r_collection_arts_new" CATAPI method.
 */
public class GetCollectionBooksNewRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_collection_arts_new";

    /**
     * Creates new collection books recent request.
     *
     * @param userSid         user session id.
     * @param collectionId    id of the collection.
     * @param startIndex      first book position.
     * @param count           number of books to return.
     * @param currency        currency for price.
     * @param aType           value of the "atype" parameter.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetCollectionBooksNewRequest(String userSid, long collectionId, int startIndex,
            int count, String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, startIndex, count, currency, successCallback, errorCallback);
        // Added after super() to the map the base built; "limit", "currency" and "anno" come from
        // the base.
        params.put("collection", collectionId);
        params.put("atype", aType);
    }
}
