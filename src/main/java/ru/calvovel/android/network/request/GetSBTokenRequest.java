/*
 * Exchanges an authorization code, its code verifier and the redirect URI for an access token
 * through w_get_sb_token. These are the parameters of an OAuth 2.0 authorization-code exchange
 * with PKCE.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class GetSBTokenRequest extends CatalitRequest {

    public static final String GET_SB_TOKEN_FUNCTION_NAME = "w_get_sb_token";

    public static final String KEY_STATUS = "status";
    public static final String KEY_ACCESS_TOKEN = "access_token";

    public GetSBTokenRequest(String sessionId, String authorizationCode, String codeVerifier, String redirectUri) {
        super(sessionId, GET_SB_TOKEN_FUNCTION_NAME, null, null);

        Map<String, Object> params = new HashMap<>();
        params.put("authorization_code", authorizationCode);
        params.put("code_verifier", codeVerifier);
        params.put("redirect_uri", redirectUri);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        // Status ok with access_token yields the token, and pending yields a null result with no
        // failure. Any other status, including ok without a token, goes to onFailure. A response
        // with no status at all fails as a missing parameter.
        if (jsonObject.has(KEY_STATUS)) {
            if (jsonObject.get(KEY_STATUS).getAsString().equals("ok") && jsonObject.has(KEY_ACCESS_TOKEN)) {
                result = jsonObject.get(KEY_ACCESS_TOKEN).getAsString();
            } else if (jsonObject.get(KEY_STATUS).getAsString().equals("pending")) {
                result = null;
            } else {
                onFailure(jsonObject);
            }
        } else {
            onFailureNoParam(KEY_STATUS);
        }
    }
}
