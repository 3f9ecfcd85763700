/*
 * Requests a one-time session id through w_get_otsid and passes the otsid value of the response to
 * the success handler. A false success flag or a missing otsid key sends the response map to
 * onFailure instead.
 */
package ru.calvovel.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class OneTimeSidRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_get_otsid";

    public OneTimeSidRequest(String sid,
                             LTCatalitClient.SuccessHandler<Object> onSuccess,
                             LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success && responseMap.containsKey("otsid")) {
            // The value is passed on as the map holds it, with no cast.
            result = responseMap.get("otsid");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
