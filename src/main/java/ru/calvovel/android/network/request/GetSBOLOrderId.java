/*
 * Starts an online payment for a given sum and returns the order id issued by the server as a
 * String result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class GetSBOLOrderId extends CatalitRequest {

    public static final String KEY_ORDER_ID = "order_id";

    public static final String FUNCTION_NAME = "w_sbonline_init";

    public GetSBOLOrderId(float amount, String session) {
        super(session, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sum", amount);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        // Without order_id no result is set; onFailureNoParam is called with the missing key name
        // instead.
        if (responseObject.has(KEY_ORDER_ID)){
            result = responseObject.get(KEY_ORDER_ID).getAsString();
        }
        else onFailureNoParam(KEY_ORDER_ID);
    }
}
