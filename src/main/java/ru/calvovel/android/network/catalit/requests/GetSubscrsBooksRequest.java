package ru.calvovel.android.network.catalit.requests;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Lists the books from the user's subscriptions, with an optional art type filter.
 */
public class GetSubscrsBooksRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_my_subscr_arts";

    /**
     * @param sessionId          session id
     * @param startIndex         first result to be returned
     * @param count              max number of books returned
     * @param currency           books are returned for the given currency
     * @param aType              art type filter, -1 for none
     * @param successHandler     success callback
     * @param errorHandler       error callback
     */
    public GetSubscrsBooksRequest(String sessionId,
                                  int startIndex,
                                  int count,
                                  Currency currency,
                                  int aType,
                                  LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                  LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, startIndex, count, currency, successHandler, errorHandler);
        // -1 means no filter; note this key is atype, unlike aType in the sequence requests.
        if(aType != -1) {
            params.put("atype", aType);
        }
    }

}
