/*
 * Sends w_finish_art with a book art id and a finish value, both passed as longs.
 * mustContainResult is false and parseResponse is empty, so nothing is read back from the reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class FinishBookRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_finish_art";

    public FinishBookRequest(String sid, long artId, long finish) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", artId);
        parameters.put("finish", finish);

        this.params = parameters;
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
    }
}
