package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "r_collection_arts_pop" CATAPI method.
 */
public class GetCollectionBooksPopRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_collection_arts_pop";

    /**
     * Creates new collection books popular request.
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
    public GetCollectionBooksPopRequest(String userSid, long collectionId, int startIndex,
            int count, String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, startIndex, count, currency, successCallback, errorCallback);
        // Same parameters as the "new" variant; only the function name differs.
        params.put("collection", collectionId);
        params.put("atype", aType);
    }
}
