/*
 * Registers a push token with the catalog API, adding a mac value unless it is the empty string.
 * The reply's success flag is the only thing kept.
 */
package ru.calvovel.catalit.requests;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SendTokenForPushes extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_push_token";

    public SendTokenForPushes(String hash,
                              String token,
                              String mac,
                              LTCatalitClient.SuccessHandler<Object> callback,
                              LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, callback, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Only an empty string leaves "mac" out. Any other value, a null included, is put into the
        // map.
        if (!TextUtils.equals(mac, "")) {
            params.put("mac", mac);
        }
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        // Only the success field is set. Neither handler is called and result is left untouched.
        success = (boolean)((Map<String, Object>)data).get("success");
    }
}
