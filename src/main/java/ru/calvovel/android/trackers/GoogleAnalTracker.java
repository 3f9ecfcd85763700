/*
 * Sends hits to Google Analytics through one Tracker created from the app context and tracker
 * name. Generic events become event hits with category, action, label and parameters, and content
 * views become screen-view hits, with a product impression for books. Purchases send two
 * "Payments" events that share the book id and the total step time. The screen name and user id
 * are set on the tracker itself, so they persist and apply to later hits from this instance.
 */
package ru.calvovel.android.trackers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.StepTimeTracker;
import ru.calvovel.android.utils.analytics.TrackedProduct;
import ru.calvovel.catalit.Socnet;

public class GoogleAnalTracker implements AnalyticsHelper.LitresTracker {
    public static final String TAG_GA = "GoogleAnalytics";
    public static final String VIEW_TYPE_BOOK = "book";
    public static final String VIEW_TYPE_SCREEN = "screen";

    public static final String GOOGLE_ANALYTICS_USER_ID = "&uid";

    /**
     * Sample rate as a percentage, so 100.0 keeps every hit.
     */
    private static final double SAMPLE_RATE = 100.0;
    /**
     * Session timeout in seconds: 600 means ten minutes of inactivity before a new session begins.
     */
    private static final int SESSION_TIMEOUT = 600;
    private static final String LABEL_ACTION_TYPE_PURCHASE_COMPLETED = "purchase success";

    private Tracker tracker;

    /**
     * Automatic activity tracking is off, so screen names reach GA only through logContentView or
     * the screen set in trackEvent; exception reporting and advertising id collection are on.
     */
    public GoogleAnalTracker(Context appCtx, String trackerName) {
        tracker = GoogleAnalytics.getInstance(appCtx).newTracker(trackerName);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setSampleRate(SAMPLE_RATE);
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(true);
        tracker.setSessionTimeout(SESSION_TIMEOUT);
    }

    @Override
    public void trackEvent(AnalyticsHelper.Event event) {
        HitBuilders.EventBuilder eb = new HitBuilders.EventBuilder(event.getCategory(), event.getAction()).setLabel(event.getLabel());

        if (event.getParams() != null) {
            eb.setAll(event.getParams());
        }
        // A null or empty screen leaves the tracker's previous screen name in place, so the hit is
        // attributed to whichever screen was set last.
        if (event.getScreen() != null && !event.getScreen().isEmpty()) {
            tracker.setScreenName(event.getScreen());
        }
        tracker.send(eb.build());
    }

    @Override
    public void trackOpenEvent(AnalyticsHelper.Event event, TrackedProduct trackedProduct) {
        //do nothing
    }

    @Override
    public void logAddToCart() {
        //do nothing
    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        //do nothing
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
        // itemType must be non-null. For a screen, itemId is the screen name; for a book it is
        // both the impression list name and the screen name, and product must supply an analytics
        // product. Any other type sends nothing.
        if (itemType.equals(VIEW_TYPE_SCREEN)) {
            HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
            tracker.setScreenName(itemId);
            tracker.send(screenViewBuilder.build());
        } else if (itemType.equals(VIEW_TYPE_BOOK)) {
            HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
            screenViewBuilder.addImpression(product.getAnalyticsProduct(), itemId);
            tracker.setScreenName(itemId);
            tracker.send(screenViewBuilder.build());
        }
    }

    @Override
    public void logPurchase(TrackedProduct product, boolean v2Purchase, String purchaseTypeLabel, String orderSource, String categoryValue, long purchaseId) {
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(orderSource);
        productAction.setTransactionRevenue(product.getPrice());
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .set("payment type", purchaseTypeLabel)
                .addProduct(product.getAnalyticsProduct())
                .setProductAction(productAction);

        if (v2Purchase) {
            builder.set("Discount second book", String.valueOf(true));
        }
        // Both payment events carry the same two parameters: the product's hub id and the total
        // time reported by StepTimeTracker.
        Map<String, String> param = new HashMap<>();
        param.put("bookId", String.valueOf(product.getHubId()));
        param.put("total time", String.valueOf(StepTimeTracker.getTotalTime()));

        // The first event's action is the payment type that AnalyticsHelper holds for this hub id.
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder("Payments", AnalyticsHelper.getPaymentType(product.getHubId()))
                .setLabel(LABEL_ACTION_TYPE_PURCHASE_COMPLETED);
        event.setAll(param);
        tracker.send(event.build());

        // The second event's action joins the action type and the source for the hub id with no
        // separator, so parts "A" and "B" give "AB".
        HitBuilders.EventBuilder event2 = new HitBuilders.EventBuilder("Payments", AnalyticsHelper.getActionType(product.getHubId()) + AnalyticsHelper.getActionFrom(product.getHubId()))
                .setLabel(LABEL_ACTION_TYPE_PURCHASE_COMPLETED);
        event2.setAll(param);
        tracker.send(event2.build());
    }

    @Override
    public void logSearch(String queryString) {
        //do nothing
    }

    @Override
    public void logShare(String contentType, String contentName, String contentId) {
        //do nothing
    }

    @Override
    public void setUser(long userHubId) {
        // &uid is the GA user id field; the hub id is stored as its decimal text and stays set for
        // later hits.
        tracker.set(GOOGLE_ANALYTICS_USER_ID, String.valueOf(userHubId));
    }

    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public String getAnaliticsTag() {
        return TAG_GA;
    }
}
