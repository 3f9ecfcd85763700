/*
 * Unlinks a social network through w_detach_socnet, sending only the network id. The call requires
 * no result and parses nothing from the reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class DetachSocnetRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_detach_socnet";

    public DetachSocnetRequest(String sid, String socnet) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("socnet", socnet);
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
