package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Exchanges an authorization code, its code verifier and redirect uri for an access token.
 */
public class GetSBTokenRequest extends CatalitRequest {

    public static final String GET_SB_TOKEN_FUNCTION_NAME = "w_get_sb_token";

    private static final String STATUS_PENDING = "pending";
    private static final String STATUS_OK = "ok";
    /**
     * Creates request for OAuth 2.0 token.
     * @param sessionId - session id
     * @param code - authorization_code from step one
     * @param codeVerifier - code verifier from step one
     * @param redirectUri - redirect uri from step one
     * @param successHandler success callback
     * @param errorHandler error callback
     */
    public GetSBTokenRequest(String sessionId,
                             String code,
                             String codeVerifier,
                             String redirectUri,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler,
                             LTCatalitClient.ErrorHandler errorHandler) {
        // The two null arguments take the super constructor overload with extra parameters unused
        // here.
        super(sessionId, GET_SB_TOKEN_FUNCTION_NAME, null, null, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("authorization_code", code);
        params.put("code_verifier", codeVerifier);
        params.put("redirect_uri", redirectUri);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success) {
            if (map.containsKey("status")) {
                // Status ok with a token yields the token; status pending yields a null result so
                // the caller can ask again later.
                if (map.get("status").equals(STATUS_OK) && map.containsKey("access_token")) {
                    result = map.get("access_token");
                } else if (map.get("status").equals(STATUS_PENDING)) {
                    result = null;
                } else {
                    // An unknown status calls onFailure and returns, so the success
                    // handler below does not run.
                    onFailure(map);
                    return;
                }

                if (successHandler != null)
                    successHandler.handleSuccess(result);
            } else {
                // A success response without status is a failure.
                onFailure(map);
            }
        } else {
            onFailure(map);
        }
    }

}
