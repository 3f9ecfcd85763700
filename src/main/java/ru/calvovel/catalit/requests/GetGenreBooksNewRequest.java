package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "r_genre_arts_new" CATAPI method.
 */
public class GetGenreBooksNewRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_genre_arts_new";

    /**
     * Creates new genre books recent request.
     *
     * @param userSid         user session id.
     * @param genreId         id of the genre.
     * @param startIndex      first book position.
     * @param count           number of books to return.
     * @param currency        currency for price.
     * @param aType           value of the "atype" parameter.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetGenreBooksNewRequest(String userSid, long genreId, int startIndex, int count,
            String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, startIndex, count, currency, successCallback, errorCallback);
        // Added to the base map after super(); paging comes from the base.
        params.put("genre", genreId);
        params.put("atype", aType);
    }
}
