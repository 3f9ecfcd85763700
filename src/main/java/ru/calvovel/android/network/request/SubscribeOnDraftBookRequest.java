/*
 * Sends the w_subscr_draft call with the given id as art. Nothing is parsed from the reply, and
 * mustContainResult returns false, so the request produces no result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class SubscribeOnDraftBookRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_subscr_draft";

    public SubscribeOnDraftBookRequest(String accessToken, long id) {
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
