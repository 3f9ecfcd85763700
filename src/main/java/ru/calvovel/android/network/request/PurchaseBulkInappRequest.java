/*
 * Sends several book ids with one in-app purchase receipt and its signature to
 * "w_purchase_bulk_inapp", then turns every outcome into a PurchaseResult held in result. Success
 * parsing maps the "baskets" object to a LongSparseArray and accepts three order states. The two
 * onFailure overloads map transport codes and server error codes to connection, authorisation or
 * already-purchased statuses, with ERROR_UNKNOWN as the default.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.models.PurchaseResult;

public class PurchaseBulkInappRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "w_purchase_bulk_inapp";

	public static final String KEY_ORDER_STATE = "order_state";

	public PurchaseBulkInappRequest(String sid,
									List<Long> arts,
									String inappData,
									String inappSignature,
									String sandbox) {
		super(sid, FUNCTION_NAME);
		Map<String, Object> params = AppConfigurationHelper.mapOf("inapp_data", inappData,
				"inapp_signature", inappSignature);
		// The id list goes in as a List, not converted to strings, and "sequence" is the string
		// "true", not a boolean.
		params.put("arts", arts);
		params.put("sequence", "true");
		if(sandbox != null) params.put("sandbox", sandbox);
		// The pin value joins the device model with " | inapp", e.g. "Pixel 7 | inapp".
		params.put("pin", Build.MODEL + " | inapp");
		this.params = params;
	}

	@Override
	public void onFailure(int intReturnCode, String status) {
		// ERROR_UNKNOWN is set first, so any code other than 200002 or 200004 keeps it.
		result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
		if(intReturnCode == 200002 || intReturnCode == 200004) {
			result = new PurchaseResult(PurchaseResult.Status.ERROR_CONNECTION);
		}
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
		// Both order_state and baskets are read without has() checks, so a reply missing either
		// key throws from parseResponse.
		final String orderState = jsonObject.get(KEY_ORDER_STATE).getAsString();
		final JsonObject basketObject = jsonObject.get("baskets").getAsJsonObject();
		final LongSparseArray<Long> baskets = new LongSparseArray<>();
		for(Map.Entry<String, JsonElement> basket: basketObject.entrySet()) {
			try {
				// Entries whose key or value isn't a whole number are skipped, e.g.
				// {"12":"345","x":"1"} keeps only 12 to 345.
				baskets.append(Long.parseLong(basket.getKey()), Long.parseLong(basket.getValue().getAsString()));
			} catch (NumberFormatException ignored) {
			}
		}
		// Only these three states count as success; the baskets are built either way but attached
		// only to the OK result.
		if(TextUtils.equals("closed_ok", orderState)
				|| TextUtils.equals("offer_ok", orderState)
				|| TextUtils.equals("bill_ok", orderState)) {
			result = new PurchaseResult(PurchaseResult.Status.OK, baskets);
		} else {
			result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
		}
	}

	@Override
	public void onFailure(JsonObject jsonObject) {
		result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
		// 101039 is the fallback when error_code is absent; it matches neither branch below, so
		// the result stays ERROR_UNKNOWN.
		int errorCode = 101039;
		if(jsonObject.has("error_code")) {
			errorCode = jsonObject.get("error_code").getAsInt();
		}
		if(101030 == errorCode) {
			result = new PurchaseResult(PurchaseResult.Status.ERROR_ALREADY_PURCHASED);
		} else if(200003 == errorCode) {
			result = new PurchaseResult(PurchaseResult.Status.ERROR_AUTHORIZATION);
		}
	}
}
