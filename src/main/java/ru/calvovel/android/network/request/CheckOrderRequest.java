/*
 * Checks one order: it sends order_id, logs the server time when the reply has it, and parses the
 * orders array into a list of Order objects kept as the result. When that list parses but lacks
 * the requested id, a purchase error carrying the order id and the full reply JSON goes to
 * analytics, and the result is still kept. A reply without orders fails through onFailureNoParam.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.logger.Logger;

public class CheckOrderRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "r_check_order";

    public static final String KEY_ORDERS = "orders";
    /**
     * Kept so parseResponse can match it against the ids in the reply.
     */
    public final String orderId;
    public final Logger logger;

    public CheckOrderRequest(String sid, String orderId, Logger logger) {
        super(sid, FUNCTION_NAME);
        this.logger = logger;

        HashMap<String, Object> params = new HashMap<>();
        this.orderId = orderId;
        params.put("order_id", orderId);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        if (jsonObject.has("server_time")) {
            // The zone is fixed at GMT+03:00, so the logged time does not depend on the device
            // zone. format(Object) reads the Long as epoch milliseconds, so a server_time of 0
            // prints as 1970-01-01 03:00:00 in that zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
            Long time = jsonObject.get("server_time").getAsLong();
            logger.i("logs4support:: " + FUNCTION_NAME + " server time = " + format.format(time));
        }
        if (jsonObject.has(KEY_ORDERS)) {
            JsonElement element = mGson.toJsonTree(jsonObject.get(KEY_ORDERS));
            if (element != null) {
                Type type = new TypeToken<ArrayList<Order>>() {}.getType();
                result = mGson.fromJson(element, type);
                String json = jsonObject.toString();
                if (result != null) {
                    for (Order order : (ArrayList<Order>) result) {
                        // TextUtils.equals compares by content and treats two nulls as equal, so a
                        // null orderId matches an order that has no id.
                        if (TextUtils.equals(orderId, order.getId())) {
                            return;
                        }
                    }
                    // the requested order is missing from the response
                    String message = "order: " + orderId + ", response: "  + json;
                    CoreDependencyStorage.INSTANCE.getCoreDependency().getAppAnalytics()
                            .trackPurchaseError("Error while run " + FUNCTION_NAME, message);
                }
            }
        } else {
            onFailureNoParam(KEY_ORDERS);
        }
    }

    /**
     * Model for one entry of the orders array, filled by Gson through the SerializedName keys.
     * errorCode is an Integer, so an absent error_code stays null, as the Nullable getter marks.
     */
    public static class Order {
        @SerializedName("id")
        private String id;

        @SerializedName("account")
        private String account;

        @SerializedName("state")
        private String state;

        @SerializedName("error_code")
        private Integer errorCode;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getState() {
            return state;
        }

        @Nullable
        public Integer getErrorCode() {
            return errorCode;
        }
    }
}
