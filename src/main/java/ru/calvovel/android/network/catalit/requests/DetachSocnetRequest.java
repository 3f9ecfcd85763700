/*
 * Unlinks a social network from the account, sending the network in its string form. When the
 * server replies with success, it reports completion to the success handler with null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.catalit.Socnet;

public class DetachSocnetRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_detach_socnet";

    public DetachSocnetRequest(String requestId,
                               Socnet socnet,
                               LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // The value sent is whatever Socnet.toString returns; a null socnet throws
        // NullPointerException here.
        map.put("socnet", socnet.toString());
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            // A failed reply is handed whole to the inherited onFailure.
            onFailure(resultMap);
        }
    }
}
