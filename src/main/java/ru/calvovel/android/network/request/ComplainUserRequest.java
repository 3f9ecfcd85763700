/*
 * Files a complaint about another user's profile through w_complain_profile, sending the user id
 * as id. No result is required and the reply body is ignored.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * request to complain a user
 */
public class ComplainUserRequest extends CatalitRequest {

    public ComplainUserRequest(String sid, String userId) {
        super(sid,"w_complain_profile");

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", userId);
        params = parameters;
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {

    }
}
