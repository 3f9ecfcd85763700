/*
 * Asks r_linked_to for the arts linked to one art id on the listen host, and returns the first
 * linked id as a string.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.helper.LTDomainHelper;

public class GetAudioProductIdRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_linked_to";

    //region initializing

    public GetAudioProductIdRequest(String sessionId, long artId) {
        super(sessionId, FUNCTION_NAME);
        final Map params = new HashMap<String, Object>();
        // Add params
        params.put("art", artId);
        // The host is read from the LTDomainHelper instance once, when the request is built.
        params.put("host", LTDomainHelper.getInstance().getListenDomain());
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        // Only element 0 of arts is used; a missing arts key or an empty array makes this line
        // throw, and the exception leaves parseResponse.
        result = json.get("arts").getAsJsonArray().get(0).getAsString();
    }

}
