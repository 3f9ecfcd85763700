/*
 * Builds the w_buy_art purchase call for a list of book ids in a given currency, with an optional
 * discount, and parses the reply's "baskets" object into a map from book id to basket id. Each
 * failure path first reports a purchase error to the network analytics with the partner id and
 * discount, then hands on to the base class handling. The paths are an error code, a whole failing
 * response, or a missing parameter.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class PurchaseTheBookRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_buy_art";

    public static final String KEY_BASKETS = "baskets";

    public static final int UNKNOWN_PARTNER = -1;
    public static final String KEY_CURRENCY = "currency";

    public static final String ERROR_PURCHASE_W_BUY_ART = "Error purchase w_buy_art";
    /**
     * Fixed at UNKNOWN_PARTNER, so every failure report carries -1.
     */
    public final long partnerId = UNKNOWN_PARTNER;
    /**
     * Stays null unless a non-empty discount was given. In that case the same text is sent as a
     * parameter and later included in failure reports.
     */
    public String discount;

    public PurchaseTheBookRequest(String sid, String discount, List<String> baseBookIds, Currency currency) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> params = new HashMap<>();
        params.put("arts", baseBookIds);

        if (!TextUtils.isEmpty(discount) && discount.length() > 0)
        {
            this.discount = discount;
            params.put("discount", discount);
        }

        // Currency must be non-null, because its ISO 4217 code, such as "EUR", is read and sent
        // under "currency".
        params.put(KEY_CURRENCY, currency.getCurrencyCode());

        this.params = params;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        String errorMsg = "errorCode: " + errorCode
                + ", errorMessage: " + errorMessage
                + " , partner_id: " + partnerId
                + ", discount: " + discount;
        NetworkDependencyStorage.INSTANCE.getNetworkDependency().getNetworkAnalytics()
                .trackPurchaseError(ERROR_PURCHASE_W_BUY_ART, errorMsg);
        super.onFailure(errorCode, errorMessage);
    }

    @Override
    public void onFailureNoParam(String param) {
        String errorMsg = "there is no param: " + param + ", partner_id: " + partnerId + ", discount: " + discount;
        NetworkDependencyStorage.INSTANCE.getNetworkDependency().getNetworkAnalytics()
                .trackPurchaseError(ERROR_PURCHASE_W_BUY_ART, errorMsg);
        super.onFailureNoParam(param);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // A reply without "baskets" goes to onFailureNoParam, which logs to analytics before
        // delegating, and result stays unset.
        if (response.has(KEY_BASKETS)) {
            // Gson throws here if "baskets" is present but is not a JSON object.
            JsonObject basketsData = response.get(KEY_BASKETS).getAsJsonObject();
            LongSparseArray<Long> basketsRes = new LongSparseArray<>();

            Set<Map.Entry<String, JsonElement>> entries = basketsData.entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                try {
                    // Keys are book ids and values are basket ids, given as text or numbers. For
                    // example {"123": "456"} stores 123 -> 456, while an entry such as {"abc":
                    // "1"} is dropped by the catch below.
                    long bookId = Long.parseLong(entry.getKey());
                    long basketId = Long.parseLong(entry.getValue().getAsString());

                    basketsRes.append(bookId, basketId);
                } catch (NumberFormatException ex) {
                    // skip entries that are not numbers
                }
            }
            result = basketsRes;
        } else {
            onFailureNoParam(KEY_BASKETS);
        }
    }

    @Override
    public void onFailure(JsonObject response) {
        String errorMsg = "response: " + response + " , partner_id: " + partnerId + ", discount: " + discount;
        NetworkDependencyStorage.INSTANCE.getNetworkDependency().getNetworkAnalytics()
                .trackPurchaseError(ERROR_PURCHASE_W_BUY_ART, errorMsg);

        super.onFailure(response);
    }
}
