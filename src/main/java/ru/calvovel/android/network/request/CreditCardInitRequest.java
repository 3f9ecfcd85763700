/*
 * Starts a card payment. The constructor builds the sum, operation and trace id, plus optional
 * rebill, device and offer parameters. parseResponse reads the reply into a CardProcessingResponse
 * with url, method, name, order id, term and notification urls, the ThreedsData map and extra form
 * fields. Any parse problem, such as a missing required key, becomes onFailure with code 200007
 * and sets no result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.core.models.purchase.Operation;
import ru.calvovel.android.core.models.purchase.RebillInfo;
import ru.calvovel.android.network.response.CardProcessingResponse;

public class CreditCardInitRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "w_creditcard_init";

    public CreditCardInitRequest(String sid,
                                 String sum,
                                 String purchaseTraceId,
                                 Operation operation,
                                 @Nullable String appMetricaDeviceId,
                                 @Nullable RebillInfo rebill,
                                 boolean useCard,
                                 long campaignId,
                                 long classId) {
        // params is filled in place below and relies on the map handed to super here.
        super(sid, FUNCTION_NAME, new HashMap<>());
        params.put("sum", sum);
        params.put("operation", operation.toString());
        if (appMetricaDeviceId != null) {
            params.put("appmetrica_device_id", appMetricaDeviceId);
        }
        params.put("purchase_trace_id", purchaseTraceId);
        // useCard takes priority over rebill. When it is set, preventrebill=1 is sent and any
        // rebill is ignored; otherwise a non-null rebill adds its id and name as rebill_id and
        // cardnum.
        if (useCard) {
            params.put("preventrebill", 1);
        } else if (rebill != null) {
            params.put("rebill_id", rebill.getId());
            params.put("cardnum", rebill.getName());
        }
        // The offer block is sent only when both ids are positive; for example, campaignId 5 with
        // classId 0 sends no offer.
        if (campaignId > 0 && classId > 0) {
            HashMap<String, Object> offerParams = new HashMap<>();
            offerParams.put("class", classId);
            offerParams.put("campaign", campaignId);
            params.put("offer", offerParams);
        }
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        try {
            CardProcessingResponse response = new CardProcessingResponse();

            response.url = jsonObject.get("url").getAsString();
            response.method = jsonObject.get("method").getAsString();
            response.name = jsonObject.get("name").getAsString();
            response.orderId = jsonObject.get("order_id").getAsString();

            response.termUrl = jsonObject.get("term_url").getAsString();
            response.notificationUrl = jsonObject.get("NotificationURL").getAsString();

            JsonObject jsonData = jsonObject.get("ThreedsData").getAsJsonObject();
            HashMap<String, String> dataMap = new HashMap<>();
            // Every ThreedsData value is read with getAsString, so a nested object or array there
            // throws and ends in the catch.
            for (Map.Entry<String, JsonElement> entry : jsonData.entrySet()) {
                dataMap.put(entry.getKey(), entry.getValue().getAsString());
            }
            response.threedsData = dataMap;

            JsonArray jsonParams = null;
            if (jsonObject.has("params")) {
                jsonParams = jsonObject.get("params").getAsJsonArray();
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            if (jsonParams != null) {
                for (JsonElement jsonParam : jsonParams) {
                    JsonObject paramObject = jsonParam.getAsJsonObject();
                    String name = paramObject.get("name").getAsString();
                    // A param that carries substitute is stored with an empty value, and its param
                    // field is never read; every other entry must have param.
                    String value = paramObject.has("substitute") ? ""
                            : paramObject.get("param").getAsString();
                    paramsMap.put(name, value);
                }
            }
            response.params = paramsMap;

            result = response;
        } catch (Exception e) {
            // The exception message is dropped, and the failure text here is always "error parse
            // response".
            onFailure(200007, "error parse response");
        }
    }
}
