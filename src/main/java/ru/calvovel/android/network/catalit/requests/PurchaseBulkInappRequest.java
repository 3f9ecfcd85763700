/*
 * Submits store purchase data and its signature for several arts in one call, and maps the reply
 * to a PurchaseResult. The constructor adds the partner and sandbox fields only when they are
 * present. onSuccess reads order_state and baskets. Both onFailure overrides turn a local code or
 * the server's error_code into a PurchaseResult status and deliver it through the success handler,
 * so callers read failures there.
 */
package ru.calvovel.android.network.catalit.requests;

import android.os.Build;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PurchaseResult;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.partner.PartnerHelper;

public class PurchaseBulkInappRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_purchase_bulk_inapp";

    public PurchaseBulkInappRequest(String sid, ArrayList<Long> arts, String inAppData, String signature, String sandbox, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        params.put("inapp_data", inAppData);
        params.put("inapp_signature", signature);
        params.put("arts", arts);
        params.put("sequence", "true");
        long partnerId = PartnerHelper.getInstance().getPartnerIdGoogle();
        // PartnerHelper returns -1 when there is no partner id, and then lfrom is left out.
        if (partnerId != -1) {
            params.put("lfrom", String.valueOf(partnerId));
        }
        if (sandbox != null) {
            params.put("sandbox", sandbox);
        }
        // pin is the device model joined to the fixed word inapp, e.g. "MODEL | inapp".
        params.put("pin", String.format("%s | %s", Build.MODEL, "inapp"));
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;
        success = (Boolean) data.get("success");
        if (success) {
            if (data.containsKey("order_state")) {
                String orderState = (String) data.get("order_state");
                // baskets is read as a string-to-string map. Any entry whose key or value is not a
                // whole number is dropped, so {"5": "77", "x": "9"} yields the single pair 5 → 77.
                Map<String, String> bask = (Map<String, String>) data.get("baskets");
                LongSparseArray<Long> baskets = new LongSparseArray<>();
                for (Map.Entry<String, String> e : bask.entrySet()) {
                    try {
                        baskets.append(Long.parseLong(e.getKey()), Long.parseLong(e.getValue()));
                    } catch (NumberFormatException ex) {
                        // do nothing, just skip
                    }
                }
                // Only closed_ok, offer_ok and bill_ok count as OK and carry the parsed baskets.
                // Any other state, including a null one, becomes ERROR_UNKNOWN without baskets.
                if (TextUtils.equals("closed_ok", orderState) ||
                        TextUtils.equals("offer_ok", orderState) ||
                        TextUtils.equals("bill_ok", orderState)) {

                    result = new PurchaseResult(PurchaseResult.Status.OK, baskets);
                } else {
                    result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
                }
                if (successHandler != null) {
                    // The handler receives null here, while the PurchaseResult stays in result for
                    // the caller to read.
                    successHandler.handleSuccess(null);
                }
            } else {
                // A successful reply that lacks order_state is routed as failure 200010 to the int
                // overload below.
                onFailure(200010, "There is no 'order_state' param in response");
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }

    @Override
    public void onFailure(int code, String description) {
        // Starts from ERROR_UNKNOWN; only codes 200002 and 200004 switch it to ERROR_CONNECTION.
        result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
        if (code == 200002 || code == 200004) {
            result = new PurchaseResult(PurchaseResult.Status.ERROR_CONNECTION);
        }
        if (successHandler != null) {
            successHandler.handleSuccess(result);
        }
    }

    @Override
    public void onFailure(Map<String, ?> params) {
        result = new PurchaseResult(ru.calvovel.android.models.PurchaseResult.Status.ERROR_UNKNOWN);
        // The cast requires error_code to be a Double. For example, 101030.0 narrows to 101030 and
        // maps to ERROR_ALREADY_PURCHASED, and 200003 maps to ERROR_AUTHORIZATION. Any other code
        // keeps ERROR_UNKNOWN.
        int code = (int) (double) ((Double) params.get("error_code"));
        if (101030 == code) {
            result = new PurchaseResult(ru.calvovel.android.models.PurchaseResult.Status.ERROR_ALREADY_PURCHASED);
        } else if (200003 == code) {
            result = new PurchaseResult(ru.calvovel.android.models.PurchaseResult.Status.ERROR_AUTHORIZATION);
        }
        if (successHandler != null) {
            successHandler.handleSuccess(result);
        }
    }
}
