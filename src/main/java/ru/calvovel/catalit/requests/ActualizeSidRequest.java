/*
 * Refreshes a session id through w_actualize_sid by sending the current sid. On success the result
 * is the sid value returned in the response, which is passed to the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class ActualizeSidRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_actualize_sid";
    private static final String SID_PARAM = "sid";

    public ActualizeSidRequest(String id, String sid, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(SID_PARAM, sid);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String,Object> responseMap = (Map<String,Object>)data;
        this.success = (boolean)(responseMap.get("success"));

        // Both conditions are required. A response that reports success but has no "sid" takes the
        // same path as a server failure, and onFailure then reads error_code and error_message
        // from the map.
        if (this.success && responseMap.containsKey(SID_PARAM)) {
            this.result = responseMap.get(SID_PARAM);
            if (successHandler!=null)
                successHandler.handleSuccess(this.result);
        } else {
            onFailure(responseMap);
        }
    }
}
