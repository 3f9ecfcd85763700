/*
 * Asks the server which items are linked to a given book, sending the book id and the listening
 * domain as the host. When the server reports success, it keeps the reply's "arts" value as
 * result.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTDomainHelper;

/**
 * Get audio product from text book(art)
 */
public class GetAudioProductIdRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_linked_to";

    public GetAudioProductIdRequest(String requestId, long artId,
                                    LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                    LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("art", artId);
        // The host is read from LTDomainHelper when the request is built, so a later domain change
        // does not affect a request that already exists.
        map.put("host", LTDomainHelper.getInstance().getListenDomain());
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            // On success only result is set, with the value stored as returned and no parsing; no
            // success handler is called here.
            result = resultMap.get("arts");
        } else {
            onFailure(resultMap);
        }
    }
}
