/*
 * Asks for a person's popular books by calling "r_person_arts_pop" through the shared paged book
 * request, which supplies the limit, currency and parsing, and only adds the person id.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetAuthorBooksPopRequest extends GetBooksBaseRequest {

    public GetAuthorBooksPopRequest(String url, String personId, int startIndex, int count, Currency currency,
                                    LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                    LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, startIndex, count, currency, successHandler, errorHandler);
        // Safe to put into params here because the base constructor has already built the map with
        // limit, currency and anno.
        params.put("person", personId);
    }

    public static final String FUNCTION_NAME = "r_person_arts_pop";
}
