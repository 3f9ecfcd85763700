/*
 * Sends "w_userpic_remove" with an empty parameter map. Nothing is parsed from the reply, and
 * mustContainResult returns false, so the response need not carry a result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class DeleteUserPicRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_userpic_remove";

    public DeleteUserPicRequest(String sid) {
        super(sid, FUNCTION_NAME);
        params = new HashMap<String, Object>();
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
