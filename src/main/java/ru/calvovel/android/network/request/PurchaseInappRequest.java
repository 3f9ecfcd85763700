/*
 * Builds a "w_purchase_inapp" call for a single in-app purchase, either of one book id or of an
 * offer given as a campaign and class pair, and turns the reply into a PurchaseResult held in
 * result. The campaign field, fixed by the constructor, steers parseResponse: campaign 11 has its
 * own success rule, and other purchases parse baskets unless the app configuration's read-free
 * flag returns success early. Failure overloads map transport codes and server error codes to
 * specific statuses, with ERROR_UNKNOWN as the default.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.network.models.PurchaseResult;

public class PurchaseInappRequest extends CatalitRequest {
	public static final String FUNCTION_NAME = "w_purchase_inapp";
	/**
	 * parseResponse compares campaign with the literal 11, equal to LITRES_BELVEREX_SUB_CAMPAIGN,
	 * so changing this constant does not change that branch.
	 */
	public static final int ADS_FREE_CAMPAIGN = 4;
	public static final int LITRES_SUB_CAMPAIGN = 14;
	public static final int LITRES_BELVEREX_SUB_CAMPAIGN = 11;

	/**
	 * 0 for the single-book constructor, otherwise the campaign id passed in; being final, it is
	 * fixed for the life of the request.
	 */
	public final long campaign;

	public static final int BOOK_ITEM = 1;
	public static final int SUBSCRIPTION_ITEM = 2;
	public static final int LITRES_BELVEREX_ITEM = 3;
	public static final int LITRES_SUBSCRIPTION_ITEM = 5;


	/**
	 * Marker annotation with no members, recorded in class files but not kept at run time.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface PurchaseInappType {
	}

	public static final String KEY_ORDER_STATE = "order_state";

	public PurchaseInappRequest(String sid,
								long artId,
								String inappData,
								String inappSignature,
								String sandbox) {
		// The two trailing nulls go to the four-argument CatalitRequest constructor.
		super(sid, FUNCTION_NAME, null, null);
		campaign = 0;
		Map<String, Object> params = AppConfigurationHelper.mapOf("inapp_data", inappData,
				"inapp_signature", inappSignature);
		// The book id is sent as a decimal string, e.g. 42 becomes "42".
		params.put("art", Long.toString(artId));
		if(sandbox != null) params.put("sandbox", sandbox);
		params.put("pin", Build.MODEL + " | inapp");
		this.params = params;
	}

	public PurchaseInappRequest(String sid,
								long campaignId,
								long classId,
								String inappData,
								String inappSignature,
								String sandbox) {
		super(sid, FUNCTION_NAME, null, null);
		this.campaign = campaignId;
		Map<String, Object> params = AppConfigurationHelper.mapOf("inapp_data", inappData,
				"inapp_signature", inappSignature);
		// The offer is a nested map of string values, e.g. campaign 14 and class 3 give
		// {"campaign":"14","class":"3"}.
		Map<String, String> offer = new HashMap<>();
		offer.put("campaign", String.valueOf(campaignId));
		offer.put("class", String.valueOf(classId));
		params.put("offer", offer);
		if(sandbox != null) params.put("sandbox", sandbox);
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
		// order_state is read before any branch, so a reply without it throws even for campaign
		// 11.
		final String orderState = jsonObject.get(KEY_ORDER_STATE).getAsString();
		final boolean isFreeBooksPromo = CoreDependencyStorage.INSTANCE.getCoreDependency()
				.getAppConfigurationProvider()
				.getAppConfiguration()
				.isReadFree();
		// With the read-free flag set, a success state yields OK without baskets and "baskets" is
		// never read; a non-success state falls through to the campaign check below.
		if(isFreeBooksPromo && (TextUtils.equals("closed_ok", orderState)
				|| TextUtils.equals("offer_ok", orderState)
				|| TextUtils.equals("bill_ok", orderState))) {
			result = new PurchaseResult(PurchaseResult.Status.OK);
		}
		// belverex campaign purchases succeed only with the "offer_ok" state
		else if(campaign==11){
			if(TextUtils.equals("offer_ok", orderState)){
				result = new PurchaseResult(PurchaseResult.Status.OK);
			} else{
				result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
			}
		} else {
			// Only this branch needs "baskets", and it is read without a has() check, so a missing
			// key throws here.
			final JsonObject basketObject = jsonObject.get("baskets").getAsJsonObject();
			final LongSparseArray<Long> baskets = new LongSparseArray<>();
			for(Map.Entry<String, JsonElement> basket : basketObject.entrySet()) {
				try {
					// Entries whose key or value isn't a whole number are skipped rather than
					// failing the whole parse.
					baskets.append(Long.parseLong(basket.getKey()), Long.parseLong(basket.getValue().getAsString()));
				} catch (NumberFormatException ignored) {
				}
			}
			if(TextUtils.equals("closed_ok", orderState)
					|| TextUtils.equals("offer_ok", orderState)
					|| TextUtils.equals("bill_ok", orderState)) {
				result = new PurchaseResult(PurchaseResult.Status.OK, baskets);
			} else {
				result = new PurchaseResult(PurchaseResult.Status.ERROR_UNKNOWN);
			}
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
