/*
 * Fetches one combined price for several arts through r_bulk_inapp and delivers it as a
 * PurchaseItem flagged SEVERAL_BOOKS. The currency code is read from LTCurrencyManager when the
 * request is built, so a currency change after that does not affect a request that already exists.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PurchaseItem;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;

public class BulkInfoRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_bulk_inapp";

    public BulkInfoRequest(String lts, List<Long> arts, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                           LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("arts", arts);
        // The sequence flag is sent as the string "false", not as a JSON boolean.
        params.put("sequence", "false");
        params.put("currency", LTCurrencyManager.getInstance().getCurrency().getCurrencyCode());
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            if (map.get("bulk_price") != null) {
                try {
                    JsonElement priceInfo = mGson.toJsonTree(map.get("bulk_price"));
                    if (priceInfo != null) {
                        Type type = new TypeToken<PurchaseItem>() {
                        }.getType();
                        PurchaseItem purchaseItem = mGson.fromJson(priceInfo, type);
                        // The item type is set after parsing, so it holds SEVERAL_BOOKS whatever
                        // the JSON says about it.
                        purchaseItem.setItemType(PurchaseItem.ItemType.SEVERAL_BOOKS);
                        result = purchaseItem;
                    }
                    // The handler is called inside the try. A JsonParseException thrown by the
                    // handler itself is therefore also reported through onFailure with code
                    // 200007.
                    if (successHandler != null) {
                        successHandler.handleSuccess(result);
                    }
                } catch (JsonParseException e) {
                    onFailure(200007, e.getMessage());
                }
            } else {
                // A missing or null "bulk_price" gets the local code 200007 because there are no
                // server error fields to read.
                onFailure(200007, "price info not found");
            }
        } else {
            onFailure(map);
        }
    }
}
