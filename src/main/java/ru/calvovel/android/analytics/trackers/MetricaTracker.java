/*
 * Implements the tracker interface under the TAG_YANDEX_METRICA tag. trackEvent copies an event's
 * parameters into a fresh map and adds the action and a label, falling back to "undefined" when
 * the label is missing. trackOpenEvent builds book-id and title parameters, attaches them to the
 * event and goes through trackEvent. logAddToCart, logPurchase, logSignUp and logSearch each
 * assemble a local map of keys from their arguments. The other interface methods do nothing, and
 * the constructor keeps no reference to the context.
 */
package ru.calvovel.android.analytics.trackers;

import android.content.Context;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.analytics.LitresTracker;
import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.Event;
import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class MetricaTracker implements LitresTracker {
    /**
     * Value returned by getAnaliticsTag to identify this tracker.
     */
    public static final String TAG_YANDEX_METRICA = "YandexMetrica";
    public static final String OPEN_BOOK_LABEL = "open_book_card";
    public static final String BOOK_TITLE = "book_title";
    /**
     * Map key under which trackEvent stores the event label; ACTION is the key for the event
     * action.
     */
    public static final String LABEL = "type";
    public static final String ACTION = "action";

    /**
     * The context is accepted to match the other trackers' constructors but is not stored.
     */
    public MetricaTracker(Context context) { }

    @Override
    public void trackEvent(Event event) {
        Map<String, Object> logParams = new HashMap<>();

        // Null params are skipped, so the map then holds only the action and type entries.
        if(event.getParams() != null) {
            for (Map.Entry<String, Object> entry : event.getParams().entrySet()) {
                logParams.put(entry.getKey(), entry.getValue());
            }
        }

        // These entries are put after the copy, so they replace same-named parameters. For
        // example, params {action=x} end up with action set to event.getAction().
        logParams.put(ACTION, event.getAction());
        logParams.put(LABEL, event.getLabel()!=null?event.getLabel():"undefined");
    }

    @Override
    public void trackOpenEvent(Event event, TrackedProduct product) {
        Map<String, Object> logParams = new HashMap<>();
        logParams.put(OPEN_BOOK_LABEL, String.valueOf(product.getHubId()));
        logParams.put(BOOK_TITLE, product.getName());
        // The event is handed this map before delegating, and trackEvent then adds the action and
        // type entries on top of the hub id and title.
        event.setParams(logParams);
        trackEvent(event);
    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        Map<String, Object> logParams = new HashMap<>();
        // The hub id is stored as text, for example 12345 becomes "12345", with content type fixed
        // to "book".
        logParams.put("item_id", String.valueOf(product.getHubId()));
        logParams.put("content_type", "book");
    }

    @Override
    public void logAddToCart() {
    }

    @Override
    public void logPurchase(TrackedProduct stringBookMap, String affiliation, String orderId, String currency, long price, long quantity) {
        Map<String, Object> logParams = new HashMap<>();
        Currency cur = AppConfigurationHelper.getCurrency(NetworkDependencyStorage.INSTANCE);

        // The coupon, value and title come from the product itself. The price and currency
        // arguments are not read, and the currency code is taken from the app configuration
        // instead.
        logParams.put("coupon", String.valueOf(stringBookMap.getDiscount()));
        logParams.put("currency", cur.getCurrencyCode());
        logParams.put("transaction_id", orderId);
        logParams.put("value", String.valueOf(stringBookMap.getPrice()));

        logParams.put(BOOK_TITLE, stringBookMap.getName());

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
        Map<String, Object> logParams = new HashMap<>();
        // The sign-up method is stored under the key "login".
        logParams.put("login", method);
    }

    @Override
    public void logSearch(String method) {
        Map<String, Object> logParams = new HashMap<>();
        // The argument is stored as the search term, despite being named method.
        logParams.put("search_term", method);
    }

    @Override
    public void logShare(String contentType, String itemId, String methodOrTarget) {

    }

    @Override
    public void logRemoveFromCart(TrackedProduct stringBookMap) {
    }

    @Override
    public String getAnaliticsTag() {
        return TAG_YANDEX_METRICA;
    }
}
