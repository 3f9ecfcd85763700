package ru.calvovel.android.network.catalit.requests;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Requests the newest books of one sequence.
 */
@SuppressWarnings("unused")
public class GetSequenceBooksNewRequest extends GetSequenceBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_sequence_arts_new";

    /**
     * @param sessionId          session id
     * @param sequenceId     id of the sequence
     * @param startIndex         first result to be returned
     * @param count              max number of books returned
     * @param currency           books are returned for the given currency
     * @param aType              art type filter, -1 for none
     * @param successHandler     success callback
     * @param errorHandler       error callback
     */
    public GetSequenceBooksNewRequest(String sessionId, long sequenceId,
                                      int startIndex,
                                      int count,
                                      Currency currency,
                                      int aType,
                                      LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                      LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, startIndex, count, currency, successHandler, errorHandler);
        // The sequence id is added to the params built by the base request.
        params.put("sequence", sequenceId);
        // -1 means no art type filter, so the aType key is omitted; any other value is sent as is.
        if (aType != -1) {
            params.put("aType", aType);
        }
    }
}
