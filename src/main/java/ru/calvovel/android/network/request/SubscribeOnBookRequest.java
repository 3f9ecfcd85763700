/*
 * Sends the w_subscr_available call with one book id under the art parameter. The reply body is
 * ignored and mustContainResult returns false, so no result is produced.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class SubscribeOnBookRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_subscr_available";

    public SubscribeOnBookRequest(String accessToken, long id) {
        super(accessToken, FUNCTION_NAME);
        params = new HashMap<>();
        params.put("art", id);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
