/*
 * Starts a mobile commerce payment for a sum and phone number, both passed as strings, and returns
 * the server's order id as a String result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.common.di.helpers.AppConfigurationHelper;

public class MCommerceInitRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_mcommerce_init";

    public static final String KEY_ORDER_ID = "order_id";

    public MCommerceInitRequest(String sessionId, String sum, String phone){
        super(sessionId, FUNCTION_NAME);
        params = AppConfigurationHelper.mapOf(
                "sum", sum,
                "phone", phone
        );
    }

    @Override
    public void parseResponse(@NonNull JsonObject resultObject) throws Exception {
        // If order_id is missing, no result is set and the missing key is reported through
        // onFailureNoParam.
        if (resultObject.has(KEY_ORDER_ID)){
            result = resultObject.get(KEY_ORDER_ID).getAsString();
        } else {
            onFailureNoParam(KEY_ORDER_ID);
        }
    }
}
