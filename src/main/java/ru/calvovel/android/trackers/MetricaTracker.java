/*
 * Implements the tracker interface by gathering event data into string maps: generic events, book
 * opens, add-to-cart, sign-up, purchase and search each fill a map with their values. Book opens
 * are routed through trackEvent after their parameters are put on the event. The constructor keeps
 * nothing from the context, and login, content view, user, share and cart-removal calls do
 * nothing.
 */
package ru.calvovel.android.trackers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.TrackedProduct;
import ru.calvovel.catalit.Socnet;

public class MetricaTracker implements AnalyticsHelper.LitresTracker {
    public static final String TAG_YANDEX_METRICA = "YandexMetrica";

    /**
     * Map keys: the hub id goes under OPEN_BOOK_LABEL and the title under BOOK_TITLE, while ACTION
     * and LABEL hold the event's action and label in trackEvent.
     */
    public static final String OPEN_BOOK_LABEL = "open_book_card";
    public static final String BOOK_TITLE = "book_title";
    public static final String ACTION = "action";
    public static final String LABEL = "type";

    public MetricaTracker(Context context) {
    }

    @Override
    public void trackEvent(AnalyticsHelper.Event event) {
        Map<String, String> params = new HashMap();
        if (event.getParams() != null) {
            for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // Action and label are written after the copied parameters, so they replace any parameter
        // keyed "action" or "type"; params {type=x} with label y end up as type=y.
        params.put(MetricaTracker.ACTION, event.getAction());
        params.put(MetricaTracker.LABEL, event.getLabel());
    }

    @Override
    public void trackOpenEvent(AnalyticsHelper.Event event, TrackedProduct trackedProduct) {
        // The given event's parameters are replaced with the hub id and title, so the caller's
        // event object is changed before trackEvent reads it.
        Map<String, String> params = new HashMap<>();
        params.put(OPEN_BOOK_LABEL, String.valueOf(trackedProduct.getHubId()));
        params.put(BOOK_TITLE, trackedProduct.getName());
        event.setParams(params);
        trackEvent(event);
    }

    @Override
    public void logAddToCart() {
        //do nothing
    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        Map<String, String> atc = new HashMap<>();
        atc.put("item_id", String.valueOf(product.getHubId()));
        atc.put("content_type", "book");
    }

    @Override
    public void logRemoveFromCart(TrackedProduct product) {
        //do nothing
    }

    @Override
    public void logLogin(Socnet socnet) {
        //do nothing
    }

    @Override
    public void logSignUp(String signType) {
        Map<String, String> atc = new HashMap<>();
        atc.put("login", signType);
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
    public void logPurchase(TrackedProduct product, boolean v2Purchase, String purchaseTypelabel, String orderSource, String categoryValue, long purchaseId10prAmount) {
        // Purchase values are kept as text: discount as coupon, the currency manager's code as
        // currency, orderSource as transaction id, product price as value and the product name as
        // title.
        Map<String, String> purchase = new HashMap<>();
        purchase.put("coupon", String.valueOf(product.getDiscount()));
        purchase.put("currency", LTCurrencyManager.getInstance().getCurrency().getCurrencyCode());
        purchase.put("transaction_id", orderSource);
        purchase.put("value", String.valueOf(product.getPrice()));
        purchase.put(MetricaTracker.BOOK_TITLE, product.getName());
    }

    @Override
    public void logSearch(String queryString) {
        Map<String, String> search = new HashMap<>();
        search.put("search_term", queryString);
    }

    @Override
    public void logShare(String contentType, String contentName, String contentId) {
        //do nothing
    }

    @Override
    public String getAnaliticsTag() {
        return TAG_YANDEX_METRICA;
    }
}
