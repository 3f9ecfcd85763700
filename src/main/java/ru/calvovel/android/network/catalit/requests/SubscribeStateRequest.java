/*
 * Queries the subscription state for one entity kind and decodes the reply's "subscr_items" object
 * into SubscriptionItems with Gson.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SubscriptionItems;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SubscribeStateRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_subscr_to_item_state";

    public SubscribeStateRequest(String sid, LTCatalitClient.SubscriptionEntity entity, LTCatalitClient.SuccessHandlerData<Object> successHandler,
            LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The entity is sent as its toString() value.
        params.put("entity", entity.toString());

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");

        // A false success flag and a missing "subscr_items" key both lead to onFailure(map).
        if (success && map.containsKey("subscr_items")) {
            try {
                JsonElement jsonElement = mGson.toJsonTree(map.get("subscr_items"));
                if (jsonElement != null) {
                    // The target is a single non-generic class, so no TypeToken is needed.
                    result = mGson.fromJson(jsonElement, SubscriptionItems.class);
                } else {
                    // A null tree is reported as failure 200008 with an empty message.
                    onFailure(200008, "");
                }
            } catch (JsonParseException e) {
                // A parse error becomes failure 200007 and returns early, so the success handler
                // is skipped.
                onFailure(200007, e.getMessage());
                return;
            }

            if(successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }

}
