/*
 * Polls the state of one order through r_check_order and delivers the "orders" array as an
 * ArrayList of Order objects. Gson fills the Order fields by reflection from the JSON keys state,
 * account and id.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class CheckOrderRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_check_order";


    public CheckOrderRequest(String lts, String orderId, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            // A success reply without "orders" is still treated as a failure and goes to
            // onFailure(map).
            if (map.containsKey("orders")) {
                try {
                    JsonElement ordersJson = mGson.toJsonTree(map.get("orders"));
                    // An explicit JSON null under "orders" becomes JsonNull rather than null, so
                    // this check passes and fromJson returns a null list.
                    if (ordersJson != null) {
                        Type type = new TypeToken<ArrayList<Order>>() {
                        }.getType();
                        result = mGson.fromJson(ordersJson, type);
                    }
                } catch (JsonParseException e) {
                    onFailure(200007, e.getMessage());
                    return;
                }
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } else {
                onFailure(map);
            }
        } else {
            onFailure(map);
        }
    }

    /**
     * Exposes only getters; Gson sets the fields directly, so renaming a field changes which JSON
     * key it reads.
     */
    public static class Order {
        private String state;
        private String account;
        private String id;

        public String getState() {
            return state;
        }

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }
    }
}
