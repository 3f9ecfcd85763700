/*
 * Asks the "r_linked_to" function which book is linked to a given book id. It sends the id as
 * "art" and the current read domain from LTDomainHelper as "host". On a successful reply,
 * onSuccess takes the first entry of the "arts" list, if there is one, as the result and passes it
 * to the success handler. An unsuccessful reply goes to onFailure with the reply map.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTDomainHelper;

public class RequestLinkedBookId extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_linked_to";

    public RequestLinkedBookId(String secretKey,
                               long bookID,
                               LTCatalitClient.SuccessHandlerData<Object> handler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", bookID);
        // The read domain is looked up once, when the request is built, not when the reply
        // arrives.
        parameters.put("host", LTDomainHelper.getInstance().getReadDomain());

        params = parameters;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            if (responseMap.containsKey("arts")) {
                // The entry is handed on as the raw decoded object; no Gson mapping into a model
                // class is done here.
                ArrayList arts = (ArrayList) responseMap.get("arts");
                // An empty arts list leaves no result; only the first linked book is kept.
                if (!arts.isEmpty()) {
                    result = arts.get(0);
                }
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
