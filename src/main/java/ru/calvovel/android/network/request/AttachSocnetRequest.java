/*
 * Sends w_attach_socnet under the current sid with the social network id, the token and the token
 * verifier. It expects no result field and ignores the response body, so nothing is read back from
 * the reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class AttachSocnetRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_attach_socnet";

    public AttachSocnetRequest(String sid, String socnetId, String token, String tokenVerifier) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("socnet", socnetId);
        parameters.put("token", token);
        parameters.put("token_verifier", tokenVerifier);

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
