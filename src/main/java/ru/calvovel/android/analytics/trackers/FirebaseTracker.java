/*
 * Sends analytics to Firebase Analytics through one logEvent method, which writes a local log
 * entry before passing the name and Bundle to the SDK. Purchase methods build their bundles by
 * hand. For a first purchase they also send first_purchase, built from the shared purchase-params
 * helpers with a SHA-256 hashed user id. Generic events have spaces in names and keys turned into
 * underscores, and each parameter value is sent as text.
 */
package ru.calvovel.android.analytics.trackers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Currency;
import java.util.Map;

import ru.calvovel.android.analytic.base.logging.AnalyticsEventLog;
import ru.calvovel.android.analytics.AnalyticsTracker;
import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType;
import ru.calvovel.android.analytics.models.SubscriptionAnalyticType;
import ru.calvovel.android.core.models.Event;
import ru.calvovel.android.hashing.domain.GetSha256UseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class FirebaseTracker implements AnalyticsTracker {

    /**
     * Obtained once from the context at construction and reused for every event.
     */
    public final FirebaseAnalytics firebaseAnalytics;
    public final GetSha256UseCase sha256UseCase;
    @NonNull
    public final Logger logger;

	public FirebaseTracker(Context context, GetSha256UseCase sha256UseCase, @NonNull Logger logger) {
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.sha256UseCase = sha256UseCase;
        this.logger = logger;
	}

	@NonNull
	public static Bundle toBundle(@Nullable Map<String, ?> params) {
		Bundle bundle = new Bundle();
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				if (key != null) {
					bundle.putString(key.replace(" ", "_"), value != null ? value.toString() : "");
				}
			}
		}
		return bundle;
	}

    public static final String TAG_FIREBASE = "Firebase";

    @Override
    @NonNull
    public String getAnaliticsTag() {
        return TAG_FIREBASE;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public void logBelverexPurchase(@NonNull String transactionId, String paymentType, float price,
									 boolean firstPurchase, String couponCode,
									 long userId, @NonNull PurchaseSubscriptionType purchaseSubscriptionType,
									 @Nullable Integer promoPrice, @Nullable Integer promoCounter) {
		Bundle bundle = new Bundle();
		bundle.putString("price", String.valueOf(price));
		Currency currencyName = NetworkDependencyStorage.INSTANCE.getNetworkDependency()
				.getNetworkDependencyProvider().getRubCurrency();
		bundle.putString("currency", currencyName.getCurrencyCode());
		bundle.putString("transaction_id", transactionId);
		// value is stored as a double alongside the string price fields.
		bundle.putDouble("value", price);
		bundle.putString("price", String.valueOf(price));
		bundle.putString("PaymentType", paymentType);

		String purchaseName = purchaseSubscriptionType.getPurchaseName(SubscriptionAnalyticType.FIREBASE);
		// The subscription-named event is sent before content_id and the promo fields join the
		// same bundle, so only the later purchase event carries them.
		logEvent(purchaseName, bundle);
		bundle.putString("content_id", purchaseSubscriptionType.getCategory());
		if (promoPrice != null) {
			// Promo values go in as ints here, unlike the string form AppsFlyer receives.
			bundle.putInt("subscr_promo_price", promoPrice);
		}
		if (promoCounter != null) {
			bundle.putInt("subscr_promo_counter", promoCounter);
		}
		logEvent("purchase", bundle);

        // first_purchase gets its own bundle from the shared helpers, using the same ruble
        // currency and the hashed user id.
        if (firstPurchase) {
            PurchaseValue value = new PurchaseValue.Subscription(price, purchaseSubscriptionType);
            String hashedCustomerUserId = PurchaseEventParamsKt.toHashedCustomerUserId(userId, sha256UseCase);
            Map<String, String> map = PurchaseEventParamsKt.purchaseEventParams(value, currencyName, transactionId, paymentType, hashedCustomerUserId);
            Bundle value1 = PurchaseEventParamsKt.toBundle(map);
            logEvent("first_purchase", value1);
        }
	}

    @Override
    public void logAddToCart(@NonNull TrackedProduct product) {
        Bundle params = new Bundle();
        // Only the hub id and a fixed content type of book are sent.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getHubId()));
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "book");
        logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
    }

    @Override
    public void logContentView(@NonNull String contentId, @Nullable String contentType, @NonNull TrackedProduct product) {

    }

	public void logEvent(@NonNull String str, @Nullable Bundle bundle) {
        AnalyticsEventLog.log(logger, "analytics_firebase", str, bundle, "tracker");
		firebaseAnalytics.logEvent(str, bundle);
	}

    @Override
    public void logPurchase(@NonNull TrackedProduct product, String paymentType, @NonNull String transactionId,
                            String couponCode, boolean firstPurchase, long basketId, long userId) {
		Bundle bundle = new Bundle();
		// Product purchases use the provider's general currency rather than the ruble currency
		// used for subscriptions.
		Currency currencyName = NetworkDependencyStorage.INSTANCE.getNetworkDependency()
				.getNetworkDependencyProvider().getCurrency();
		// coupon holds the product's discount as text, e.g. 15.0 becomes "15.0"; couponCode is
		// used only in the first_purchase parameters.
		bundle.putString("coupon", String.valueOf(product.getDiscount()));
		bundle.putString("currency", currencyName.getCurrencyCode());
		bundle.putString("transaction_id", transactionId);
		bundle.putDouble("value", product.getPrice());
		bundle.putString("price", String.valueOf(product.getPrice()));
		bundle.putString("PaymentType", paymentType);
		bundle.putString("content_id", String.valueOf(product.getHubId()));
        logEvent("purchase", bundle);
        if (firstPurchase) {
            PurchaseValue value = new PurchaseValue.Product(product, String.valueOf(basketId));
            String hashedCustomerUserId = PurchaseEventParamsKt.toHashedCustomerUserId(userId, sha256UseCase);
            Map<String, String> map = PurchaseEventParamsKt.purchaseEventParams(value, currencyName, transactionId, couponCode, hashedCustomerUserId);
            Bundle value1 = PurchaseEventParamsKt.toBundle(map);
            logEvent("first_purchase", value1);
        }
	}

    /**
     * Empty: Firebase is given no user id.
     */
    @Override
    public void setUser(long userId) {

    }

    @Override
    public void trackEvent(@NonNull Event event) {
        // Spaces in the category become underscores, e.g. "Deep links" becomes Deep_links; a null
        // or empty category is passed unchanged.
        logEvent(TextUtils.isEmpty(event.getCategory()) ? event.getCategory() : event.getCategory().replace(" ", "_"), toBundle(event.getParams()));
    }

    @Override
    public void trackOpenEvent(@NonNull Event event, TrackedProduct product) {
        // The event argument is not read. product must be non-null because its hub id becomes the
        // only parameter of content_view.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getHubId()));
        logEvent("content_view", bundle);
    }

    /**
     * Unlike trackEvent(Event), this overload sends the name as given, without replacing spaces.
     */
    public void trackEvent(@NonNull String str,
                           @Nullable Map<String, Object> params) {
	    logEvent(str, toBundle(params));
    }

}
