/*
 * Buys the given arts, with an optional discount and partner id, and returns the reply's baskets
 * as a LongSparseArray of numeric pairs. onSuccess needs both a true success flag and a baskets
 * key. Otherwise the whole reply goes to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.partner.PartnerHelper;

public class PurchaseTheBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_buy_art";

    public PurchaseTheBookRequest(String sid, String discount, List<String> arts, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        params.put("arts", arts);
        // Only a non-null, non-empty discount string is sent.
        if (!TextUtils.isEmpty(discount) && discount.length() > 0) {
            params.put("discount", discount);
        }
        // The partner id comes from a different PartnerHelper getter than the in-app purchase
        // requests use. A value of -1 means none, and lfrom is then left out.
        long partnerId = PartnerHelper.getInstance().getPartnerIdLitres();
        if (partnerId != -1) {
            params.put("lfrom", String.valueOf(partnerId));
        }
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;

        success = (Boolean) data.get("success");
        if (success && data.containsKey("baskets")) {
            Map<String, String> baskets = (Map<String, String>) data.get("baskets");
            LongSparseArray<Long> b = new LongSparseArray<>();
            // Pairs whose key or value is not a whole number are skipped. append is fastest when
            // keys arrive in ascending order but accepts any order.
            for (Map.Entry<String, String> e : baskets.entrySet()) {
                try {
                    b.append(Long.parseLong(e.getKey()), Long.parseLong(e.getValue()));
                } catch (NumberFormatException ex) {
                    // do nothing, just skip
                }
            }
            result = b;
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
