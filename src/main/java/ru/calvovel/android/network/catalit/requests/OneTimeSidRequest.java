/*
 * Requests a one-time session id for the current session and passes the "otsid" value to the
 * success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class OneTimeSidRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_get_otsid";

    public OneTimeSidRequest(String sessionID,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler,
                             LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionID, FUNCTION_NAME, successHandler, errorHandler);
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        // Both success and the presence of "otsid" are required. Otherwise the reply map goes to
        // onFailure, so the handler never gets a missing value.
        if (success && objectMap.containsKey("otsid")) {
            result = objectMap.get("otsid");

            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(objectMap);
        }
    }
}
