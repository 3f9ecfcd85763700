/*
 * Attaches a social network account through w_attach_socnet. It sends the network name, taken from
 * Socnet.toString(), together with the token and token verifier. On success the handler receives
 * null and result stays unset.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.Socnet;

public class AttachSocnetRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_attach_socnet";

    public AttachSocnetRequest(String id, Socnet socnetType, String token, String tokenVerifier, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        // socnetType must not be null, because toString is called on it here.
        params.put("socnet", socnetType.toString());
        params.put("token", token);
        params.put("token_verifier", tokenVerifier);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String,Object> responseMap = (Map<String,Object>)data;
        this.success = (boolean)(responseMap.get("success"));
        if (this.success) {
            if (successHandler!=null)
                successHandler.handleSuccess(null);
        } else {
            onFailure(responseMap);
        }
    }
}
