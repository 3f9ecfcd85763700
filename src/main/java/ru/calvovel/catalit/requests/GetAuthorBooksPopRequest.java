package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "r_person_arts_pop" CATAPI method.
 */
public class GetAuthorBooksPopRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_person_arts_pop";

    /**
     * Creates new author books popular request.
     *
     * @param userSid         user session id.
     * @param personId        id of the author.
     * @param startIndex      first book position.
     * @param count           number of books to return.
     * @param currency        currency for price.
     * @param aType           value of the "atype" parameter.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetAuthorBooksPopRequest(String userSid, String personId, int startIndex, int count,
            String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, startIndex, count, currency, successCallback, errorCallback);
        // Adds to the base map after super(), in the same way as the "new" variant; the two differ
        // only in function name.
        params.put("person", personId);
        params.put("atype", aType);
    }
}
