/*
 * Sends the w_remove_arts_from_likes call with the whole id list as the arts parameter in one
 * request. parseResponse sets nothing and mustContainResult returns false, so the call yields no
 * result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

public class UnpostponeBooksRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_remove_arts_from_likes";

    public UnpostponeBooksRequest(String accessToken, List<Long> artsList) {
        super(accessToken, FUNCTION_NAME);
        params = new HashMap<>();
        params.put("arts", artsList);
    }


    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
