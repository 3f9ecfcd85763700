/*
 * Asks "r_sbonline_redirect" about the payment order identified by orderId. When the reply
 * succeeds and has a "state" key, the entire reply map is converted with Gson into a
 * CatalitSberbankOnlineRedirectResponse and handed to the success handler.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitSberbankOnlineRedirectResponse;

public class GetSberRedirectUrl extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_sbonline_redirect";

    public GetSberRedirectUrl(String sessionId, String orderId, LTCatalitClient.SuccessHandler<Object> successCallback,
                          LTCatalitClient.ErrorHandler errorCallback) {

        super(sessionId, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> newParams = new HashMap<String, Object>();
        newParams.put("order_id", orderId);
        this.params = newParams;
    }

    @Override
    public void onSuccess(Object response, Response raw) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // Success without "state" counts as a failure, and the whole map goes to onFailure.
        if (success && responseMap.containsKey("state")) {
            try {
                // The whole map is converted, not only "state", so the response model can pick up
                // its sibling fields in one pass.
                JsonElement bodyJsonElement = mGson.toJsonTree(responseMap);
                if (bodyJsonElement != null) {
                    Type type = new TypeToken<CatalitSberbankOnlineRedirectResponse>() {
                    }.getType();
                    result = mGson.fromJson(bodyJsonElement, type);
                } else
                    onFailure(200007, "json element is null");
            } catch (JsonParseException parseException) {
                onFailure(200007, parseException.getMessage());
                // Returning keeps the success handler from running after a parse failure.
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else
            onFailure(responseMap);
    }
}
