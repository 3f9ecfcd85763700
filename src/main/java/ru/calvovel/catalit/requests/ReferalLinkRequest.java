/*
 * Gets a referral URL for one art via w_userref_url, sending the art id as art, and passes the
 * ref_url value of the response to the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class ReferalLinkRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_userref_url";

    public ReferalLinkRequest(String sid, long artId, LTCatalitClient.SuccessHandler<Object> onSuccess,
                              LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("art", artId);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // Both the true flag and the ref_url key are required; if either is missing, the response
        // map goes to onFailure.
        if (success && responseMap.containsKey("ref_url")) {
            // The value is passed on uncast, as the map holds it.
            result = responseMap.get("ref_url");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
