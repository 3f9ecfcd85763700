package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "r_person_arts_new" CATAPI method.
 */
public class GetAuthorBooksNewRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_person_arts_new";

    /**
     * Creates new author books recent request.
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
    public GetAuthorBooksNewRequest(String userSid, String personId, int startIndex, int count,
            String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, startIndex, count, currency, successCallback, errorCallback);
        // "person" and "atype" are added to the map built by the base constructor, so the base
        // must assign params before returning.
        params.put("person", personId);
        params.put("atype", aType);
    }
}
