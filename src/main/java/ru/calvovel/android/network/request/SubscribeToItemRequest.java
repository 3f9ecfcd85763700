/*
 * Sends "w_subscr_to_item" with the subscription type and entity as their toString values, plus
 * the item id. Nothing is parsed from the reply, and mustContainResult returns false.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SubscribeToItemRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_subscr_to_item";
    
    public SubscribeToItemRequest(String sid, LTCatalitClient.SubscriptionType subscription, LTCatalitClient.SubscriptionEntity entity, String id) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("subscr", subscription.toString());
        parameters.put("entity", entity.toString());
        // The id is passed as a string exactly as given.
        parameters.put("id", id);
        params = parameters;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {
        
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
