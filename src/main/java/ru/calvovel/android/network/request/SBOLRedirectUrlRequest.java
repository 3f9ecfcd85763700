/*
 * Sends an order id and deserializes the whole response object into an SBOLRedirectResponse with
 * the shared Gson instance, which becomes the result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;

import ru.calvovel.android.network.models.SBOLRedirectResponse;

public class SBOLRedirectUrlRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_sbonline_redirect";

    public SBOLRedirectUrlRequest(String sid, String orderId) {
        super(sid, FUNCTION_NAME);
        this.params = AppConfigurationHelper.createParams("order_id", orderId);
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        // The anonymous TypeToken subclass carries the target type to Gson. Keys that the response
        // lacks leave the matching fields at Gson's defaults.
        Type responseType = new TypeToken<SBOLRedirectResponse>() {}.getType();
        this.result = mGson.fromJson(result, responseType);
    }
}
