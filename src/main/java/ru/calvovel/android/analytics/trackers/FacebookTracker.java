/*
 * Implements the tracker interface on top of the Facebook app events logger, which is created from
 * the given context. trackEvent logs an event named by the event's action, with each parameter
 * converted to text in a Bundle. trackOpenEvent and logAddToCart log the SDK's viewed-content and
 * added-to-cart events, keyed by the product's hub id with content type "book". The remaining
 * interface methods do nothing, and getAnaliticsTag reports "Facebook".
 */
package ru.calvovel.android.analytics.trackers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.Currency;
import java.util.Map;

import ru.calvovel.android.analytics.LitresTracker;
import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.Event;
import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class FacebookTracker implements LitresTracker {

    /**
     * Value returned by getAnaliticsTag to identify this tracker.
     */
    public static final String TAG_FB = "Facebook";

    public static final String BOOK_TYPE = "book";
    public static final String FB_BOOKS_LIST = "fb_books_list";

    /**
     * The same logger instance is used by every logging method and returned by getTracker.
     */
    public AppEventsLogger appEventsLogger;

    public FacebookTracker(Context context) {
        appEventsLogger = AppEventsLogger.newLogger(context);
    }

    public AppEventsLogger getTracker() {
        return appEventsLogger;
    }

    @Override
    public void trackEvent(Event event) {
        Bundle logParams = new Bundle();

        // An event with null params is still logged, with an empty Bundle.
        if(event.getParams() != null) {
            for (Map.Entry<String, Object> entry : event.getParams().entrySet()) {
                // Every value must be non-null, because toString is called on each one. Numbers
                // become their decimal text, for example 5 becomes "5".
                logParams.putString(entry.getKey(), entry.getValue().toString());
            }
        }

        appEventsLogger.logEvent(event.getAction(), logParams);
    }


    @Override
    public void trackOpenEvent(Event event, TrackedProduct product) {
        // The event argument is not read here; only the product's hub id is. For example, hub id
        // 12345 is logged as content id "12345" alongside content type "book".
        Bundle data = AppConfigurationHelper.bundleWithString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, BOOK_TYPE);
        data.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.valueOf(product.getHubId()));

        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, data);
    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        Bundle data = new Bundle();
        // The currency comes from the app configuration, not from the product. getCurrencyCode
        // yields the ISO 4217 code, such as "RUB".
        Currency currency = AppConfigurationHelper.getCurrency(NetworkDependencyStorage.INSTANCE);

        data.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.valueOf(product.getHubId()));
        data.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, BOOK_TYPE);
        data.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());

        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, data);
    }

    @Override
    public void logAddToCart() {}

    @Override
    public void logPurchase(TrackedProduct stringBookMap, String affiliation, String orderId, String currency, long price, long quantity) {

    }

    @Override
    public void logRemoveFromCart(TrackedProduct stringBookMap) {

    }

    @Override
    public void logBelverexPurchase(String currencyCode, String affiliation, float totalValue, String transactionId, long shippingValue) {

    }

    @Override
    public void logContentView(String contentType, String itemId, TrackedProduct preferenceScreen) {

    }

    @Override
    public void logLogin(String method) {

    }

    @Override
    public void setUser(long mUserId) {

    }

    @Override
    public void logSignUp(String method) {

    }

    @Override
    public void logSearch(String method) {

    }

    @Override
    public void logShare(String contentType, String itemId, String methodOrTarget) {

    }

    @Override
    public String getAnaliticsTag() {
        return TAG_FB;
    }
}
