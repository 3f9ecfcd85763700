/*
 * Builds the w_push_token request that sends a push token with its active flag, adding the mac
 * only when it differs from ""; the reply sets only the success flag and stores no result.
 */
package ru.calvovel.android.network.catalit;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.requests.CatalitRequest;

class SendTokenForPushes extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_push_token";

    public SendTokenForPushes(String sid, boolean isActive, String token, String mac, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("active", isActive);

        // TextUtils.equals treats null as different from "", so a null mac is still put into
        // params.
        if (!TextUtils.equals(mac, "")) {
            params.put("mac", mac);
        }

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response requestResponse) {
        success = (boolean) ((Map) result).get("success");
    }

}
