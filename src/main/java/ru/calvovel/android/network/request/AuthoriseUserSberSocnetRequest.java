/*
 * Authorizes through w_authorise_socnet with the network fixed to sb and an authorization code. It
 * passes a request id to the PendingSidRequest base where other requests pass a sid.
 */
package ru.calvovel.android.network.request;

import java.util.HashMap;
import java.util.Map;

public class AuthoriseUserSberSocnetRequest extends PendingSidRequest {
    public static final String FUNCTION_NAME = "w_authorise_socnet";
    public static final String SOCNET_SBER = "sb";

    public AuthoriseUserSberSocnetRequest(String requestId, String code) {
        super(requestId, FUNCTION_NAME);

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("socnet", SOCNET_SBER);
        parameters.put("code", code);
        this.params = parameters;
    }
}
