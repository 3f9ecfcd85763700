/*
 * Holds a pending payment (order id, purchased item and payment event) together with its outcome,
 * and converts to and from the JSON that CheckPaymentService keeps in LTPreferences. Status starts
 * at STATUS_PENDING and is set to OK or FAIL, with a result code, once checking finishes.
 */
package ru.calvovel.android.billing;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ru.calvovel.android.models.PurchaseItem;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.logger.PaymentEvent;

import timber.log.Timber;

final class StoredPayment {

	/**
	 * Saved as plain numbers in the JSON, so changing them changes how saved payments read back.
	 */
	final static int STATUS_PENDING = 0;
	final static int STATUS_OK = 1;
	final static int STATUS_FAIL = 2;
	private final String orderId;
	private final PurchaseItem purchaseItem;
	private final PaymentEvent paymentEvent;
	private int status;
	private int errorCode;

	/**
	 * for {@link Gson}
	 */
	@SuppressWarnings("unused")
	public StoredPayment () {
		// Gson fills the final fields by reflection after this constructor runs.
		purchaseItem = null;
		paymentEvent = null;
		orderId = null;
		status = STATUS_PENDING;
	}

	StoredPayment(final PurchaseItem purchaseItem, final PaymentEvent paymentEvent, final String orderId) {
		this.purchaseItem = purchaseItem;
		this.paymentEvent = paymentEvent;
		this.orderId = orderId;
		this.status = STATUS_PENDING;
	}

	@Nullable
	static StoredPayment fromJsonString(final String jsonString) {
		final StoredPayment storedPayment;
		Gson gson = new Gson();
		try {
			storedPayment = gson.fromJson(jsonString, StoredPayment.class);
		} catch (final JsonSyntaxException e) {
			Timber.e(e, "Error while get stored payment");
			LTPreferences.getInstance().remove("ru.calvovel.android.ui.fragments.SearchFragment.PREF_STORED_PAYMENT");
			return null;
		}
		return storedPayment;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(final int code) {
		errorCode = code;
	}

	PurchaseItem getPurchaseItem() {
		return purchaseItem;
	}

	PaymentEvent getPaymentEvent() {
		return paymentEvent;
	}

	/**
	 * Serializes every field with a new Gson, the form fromJsonString reads back.
	 */
	String toJsonString() {
		final Gson gson = new Gson();
		return gson.toJson(this);
	}
}
