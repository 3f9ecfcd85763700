/*
 * Requests a referral URL for one art. The reply's ref_url value is stored in result and handed to
 * the success handler. A reply without that key, or with a false success flag, goes to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class ReferalLinkRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_userref_url";

    public ReferalLinkRequest(String sid, long artId, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        // The art id goes in as a number, not as a string.
        params.put("art", artId);
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;

        success = (Boolean) data.get("success");
        if (success && data.containsKey("ref_url")) {
            // The value is passed on with whatever type the decoded reply holds; it is not cast to
            // String.
            Object url = data.get("ref_url");
            result = url;
            if (successHandler != null) {
                successHandler.handleSuccess(url);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
