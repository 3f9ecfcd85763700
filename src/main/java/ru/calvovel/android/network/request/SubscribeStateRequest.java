/*
 * Queries "r_subscr_to_item_state" for one entity kind, sent in its toString form, and
 * deserializes "subscr_items" into EntitySubscriptionItems. A missing key still produces an empty
 * EntitySubscriptionItems, whose getters then return empty lists.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.EntitySubscriptionItems;

public class SubscribeStateRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_subscr_to_item_state";
    public static final String KEY_SUBSCR_ITEMS = "subscr_items";

    public SubscribeStateRequest(String sid, LTCatalitClient.SubscriptionEntity entity) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("entity", entity.toString());
        params = requestParams;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {
        JsonElement subscriptions = responseBody.get(KEY_SUBSCR_ITEMS);
        if (subscriptions != null) {
            // Gson returns null for a JSON null element, in which case the fallback below also
            // supplies an empty object.
            EntitySubscriptionItems entitySubscriptionItems = mGson.fromJson(subscriptions, EntitySubscriptionItems.class);
            result = entitySubscriptionItems;
        }
        if (result == null) {
            result = new EntitySubscriptionItems();
        }
    }
}
