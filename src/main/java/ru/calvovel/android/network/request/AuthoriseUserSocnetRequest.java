/*
 * Authorizes through w_authorise_socnet using a social network id, a token and a verifier.
 * Everything beyond building these parameters is left to SidRequest.
 */
package ru.calvovel.android.network.request;

import java.util.HashMap;
import java.util.Map;

public class AuthoriseUserSocnetRequest extends SidRequest {


    public static final String FUNCTION_NAME = "w_authorise_socnet";

    public AuthoriseUserSocnetRequest(String sid, String socnetId, String token, String tokenVerifier) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("socnet", socnetId);
        parameters.put("token", token);
        parameters.put("token_verifier", tokenVerifier);

        this.params = parameters;
    }
}
