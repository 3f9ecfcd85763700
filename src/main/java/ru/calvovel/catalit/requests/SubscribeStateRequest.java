/*
 * Reads the subscription state for one entity kind through the catalog API. The reply's
 * "subscr_items" value is bound to a single CatalitSubscriptionItems object, which is passed to
 * the success handler. A false success flag or a missing key goes to onFailure.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitSubscriptionItems;

public class SubscribeStateRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_subscr_to_item_state";

    public SubscribeStateRequest(String hash,
                                 LTCatalitClient.SubscriptionEntity entity,
                                 LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        // The entity is sent in its toString form.
        params.put("entity", entity.toString());
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        // A reply with success true but no "subscr_items" key is treated as a failed reply.
        if (success && dataResponse.containsKey("subscr_items")) {
            try {
                JsonElement jsonElement = mGson.toJsonTree(dataResponse.get("subscr_items"));
                if (jsonElement != null) {
                    // The value is bound to one CatalitSubscriptionItems object, not to a list.
                    result = mGson.fromJson(jsonElement, CatalitSubscriptionItems.class);
                } else {
                    onFailure(200008,
                            "");
                }
            } catch (JsonParseException e) {
                // A binding error reports code 200007 with the parser message and returns before
                // the success handler.
                onFailure(200007,
                        e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(dataResponse);
        }
    }
}
