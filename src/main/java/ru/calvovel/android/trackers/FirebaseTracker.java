/*
 * Forwards a few analytics callbacks to Firebase Analytics: generic events, book opens as
 * view-item, add-to-cart with the book content type, and purchases as an e-commerce purchase
 * event. Each call builds a fresh Bundle of string values and logs it on the single
 * FirebaseAnalytics instance obtained in the constructor. The other callbacks do nothing.
 */
package ru.calvovel.android.trackers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.TrackedProduct;
import ru.calvovel.catalit.Socnet;

public class FirebaseTracker implements AnalyticsHelper.LitresTracker {
    public static final String TAG_FIREBASE = "Firebase";

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalytics getFirebaseAnalytics () {
        return firebaseAnalytics;
    }

    public FirebaseTracker(Context context) {
        // The default Firebase app is initialized with the context before the analytics instance
        // is requested from that same context.
        FirebaseApp.initializeApp(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackEvent(AnalyticsHelper.Event event) {
        Bundle parameters = new Bundle();

        if (event.getParams() != null) {
            for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                parameters.putString(entry.getKey(), entry.getValue());
            }
        }

        // Here the event is named after its category, not its action as in the other trackers;
        // only the parameter map goes into the bundle.
        firebaseAnalytics.logEvent(event.getCategory(), parameters);
    }

    @Override
    public void trackOpenEvent(AnalyticsHelper.Event event, TrackedProduct trackedProduct) {
        Bundle parameters = new Bundle();
        // Only the product's hub id is sent; the event argument is not read.
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(trackedProduct.getHubId()));
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, parameters);
    }

    @Override
    public void logAddToCart() {
        // do nothing
    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        Bundle atc = new Bundle();

        atc.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getHubId()));
        atc.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "book");

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, atc);
    }

    @Override
    public void logRemoveFromCart(TrackedProduct product) {
        // do nothing
    }

    @Override
    public void logLogin(Socnet socNet) {
        // do nothing
    }

    @Override
    public void logSignUp(String signType) {
        // do nothing
    }

    @Override
    public void logContentView(String itemType, String itemId, TrackedProduct product) {
        // do nothing
    }

    @Override
    public void setUser(long userHubId) {
        // do nothing
    }

    @Override
    public void logPurchase(TrackedProduct product, boolean success, String paymentType, String orderSource, String categoryValue, long purchase10prCount ) {
        // All values are stored as strings: discount as the coupon, the currency manager's code as
        // currency, orderSource as the transaction id and the product price as value, so a price
        // of 149 becomes "149".
        Bundle purchase = new Bundle();
        purchase.putString(FirebaseAnalytics.Param.COUPON, String.valueOf(product.getDiscount()));
        purchase.putString(FirebaseAnalytics.Param.CURRENCY, LTCurrencyManager.getInstance().getCurrency().getCurrencyCode());
        purchase.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderSource);
        purchase.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(product.getPrice()));

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, purchase);
    }

    @Override
    public void logSearch(String queryString) {
        // do nothing
    }

    @Override
    public void logShare(String contentType, String contentName, String contentId) {
        // do nothing
    }

    @Override
    public String getAnaliticsTag() {
        return TAG_FIREBASE;
    }
}
