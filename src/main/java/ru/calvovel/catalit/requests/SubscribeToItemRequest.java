/*
 * Subscribes to one catalog item through the API, identified by a subscription type, an entity
 * kind and an entity id. The success handler gets null when the reply's flag is true; otherwise
 * the reply goes to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SubscribeToItemRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_subscr_to_item";

    public SubscribeToItemRequest(String hash,
                                  LTCatalitClient.SubscriptionType type,
                                  LTCatalitClient.SubscriptionEntity entity,
                                  String entityId,
                                  LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        // Both enum-typed arguments are sent in their toString form, and the entity id as the
        // string given.
        params.put("subscr", type.toString());
        params.put("entity", entity.toString());
        params.put("id", entityId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            if (successHandler != null) {
                // Success has no payload, so the handler receives null.
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(dataResponse);
        }
    }
}
