/*
 * Subscribes the session to an item identified by an entity kind and an id, with the kind of
 * subscription chosen by the caller. On success the handler receives null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SubscribeToItemRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_subscr_to_item";

    public SubscribeToItemRequest(String sid, LTCatalitClient.SubscriptionType subscriptionType, LTCatalitClient.SubscriptionEntity entity, String id,
            LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // Both enum values are sent as their toString() text, next to the id string.
        params.put("subscr", subscriptionType.toString());
        params.put("entity", entity.toString());
        params.put("id", id);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            if(successHandler != null) {
                // This call returns no value, so null is passed.
                successHandler.handleSuccess(null);
            }
        } else {
            // Errors reported by the server go to onFailure with the reply map.
            onFailure(map);
        }
    }

}
