/*
 * Checks the state of an order through r_check_order by order id. The response's "orders" value is
 * rebuilt through a Gson tree into an ArrayList of Order and passed to the success handler. A
 * parse error is reported with local code 200007.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class CheckOrderRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_check_order";

    public CheckOrderRequest(String id, String orderId, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", orderId);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) data;
        this.success = (boolean) (responseMap.get("success"));
        // A success without "orders" is reported with local code 200007; a failure is sent to
        // onFailure(responseMap), which expects server error fields.
        if (this.success && responseMap.containsKey("orders")) {
            try {
                JsonElement element = mGson.toJsonTree(responseMap.get("orders"));
                if (element != null) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Order objects instead of plain maps.
                    Type collectionType = new TypeToken<ArrayList<Order>>() {
                    }.getType();
                    this.result = mGson.fromJson(element, collectionType);
                }
            } catch (JsonParseException e) {
                // Returning here keeps the success handler from running after the failure report.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null)
                successHandler.handleSuccess(this.result);
        } else if (this.success) {
            // The success flag is cleared so the request's state matches the failure being
            // reported.
            this.success = false;
            errorCode = 200007;
            errorMessage = "Response has no orders";
            onFailure(errorCode, errorMessage);
        } else {
            onFailure(responseMap);
        }
    }

    /**
     * Target type for Gson. Its fields are filled by reflection from the JSON keys state, id and
     * account, and the public no-argument constructor lets Gson create it.
     */
    public static class Order {

        private String state;
        private String id;
        private String account;

        public Order() {
        }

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
