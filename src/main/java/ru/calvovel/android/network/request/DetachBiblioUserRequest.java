/*
 * Builds a call to the w_delete_bibliouser function with the given puid as its only parameter.
 * parseResponse reads nothing from the body, and mustContainResult returns false.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class DetachBiblioUserRequest extends CatalitRequest{

    public static final String FUNCTION_NAME = "w_delete_bibliouser";

    public DetachBiblioUserRequest(String sid, Integer puid) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("puid", puid);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject bodyJson) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
