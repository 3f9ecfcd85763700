/*
 * Sends selected analytics to the Facebook app events logger created from the given context.
 * Generic events go out under their action name with string parameters, while book opens and
 * add-to-cart calls map to the standard viewed-content and added-to-cart events with content type
 * "book". The remaining tracker callbacks are accepted and ignored.
 */
package ru.calvovel.android.trackers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.util.Currency;
import java.util.Map;

import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.TrackedProduct;
import ru.calvovel.catalit.Socnet;

public class FacebookTracker implements AnalyticsHelper.LitresTracker {
    public static final String TAG_FB = "Facebook";

    public static final String FB_BOOKS_LIST = "fb_books_list";
    public static final String BOOK_TYPE = "book";

    /**
     * One logger per tracker instance, created in the constructor and exposed through getTracker.
     */
    private AppEventsLogger facebookLogger;


    public FacebookTracker(Context context) {
        facebookLogger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void trackEvent(AnalyticsHelper.Event event) {
        Bundle parameters = new Bundle();

        // Only the parameter map is forwarded; the event's category, label and screen are not sent
        // to this logger.
        if (event.getParams() != null) {
            for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                parameters.putString(entry.getKey(), entry.getValue());
            }
        }

        facebookLogger.logEvent(event.getAction(), parameters);
    }

    @Override
    public void trackOpenEvent(AnalyticsHelper.Event event, TrackedProduct trackedProduct) {
        // The event argument is not read; the viewed-content event is identified only by the
        // product's hub id and the fixed book type.
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, BOOK_TYPE);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.valueOf(trackedProduct.getHubId()));

        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, parameters);
    }

    @Override
    public void logAddToCart() {
        //do nothing
    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        Bundle atc = new Bundle();
        atc.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.valueOf(product.getHubId()));
        atc.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, BOOK_TYPE);
        // The currency manager's code is passed through Currency.getInstance and back, so a code
        // that is not valid ISO 4217 throws IllegalArgumentException here instead of being logged.
        atc.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, Currency.getInstance(LTCurrencyManager.getInstance().getCurrency().getCurrencyCode()).getCurrencyCode());
        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, atc);
    }

    @Override
    public void logRemoveFromCart(TrackedProduct product) {
        //do nothing
    }

    @Override
    public void logLogin(Socnet socNet) {
        //do nothing
    }

    @Override
    public void logSignUp(String signType) {
        //do nothing
    }

    @Override
    public void logContentView(String itemType, String itemId, TrackedProduct product) {
        //do nothing
    }

    @Override
    public void setUser(long userHubId) {
        //do nothing
    }

    @Override
    public void logPurchase(TrackedProduct product, boolean v2Purchase, String facebookCurrencyKey, String book_id, String activity_object_hash, long price) {
        //do nothing
    }

    @Override
    public void logSearch(String queryString) {
        //do nothing
    }

    @Override
    public void logShare(String contentType, String contentName, String contentId) {
        //do nothing
    }

    public AppEventsLogger getTracker() {
        return facebookLogger;
    }

    @Override
    public String getAnaliticsTag() {
        return TAG_FB;
    }
}
