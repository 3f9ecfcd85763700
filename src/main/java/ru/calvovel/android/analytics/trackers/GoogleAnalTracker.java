/*
 * Translates the app's analytics calls into Google Analytics hits, all sent through the one
 * Tracker built in the constructor. Generic events become event hits and content views become
 * screen-view hits. Purchases fan out through sendPurchaseHits into two or three event hits, and
 * only the last of these carries ecommerce data. The screen name and user id are set on the shared
 * Tracker and stay there, so they ride along with every later hit until overwritten; call order
 * therefore shapes what each hit reports.
 */
package ru.calvovel.android.analytics.trackers;

import app.ui.lambdas.MultiLambdaFunction;

import app.koin.DispatchingLambda;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.analytic.base.logging.AnalyticsEventLog;
import ru.calvovel.android.analytics.AnalyticsTracker;
import ru.calvovel.android.analytics.helpers.StepTimeTracker;
import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.Event;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.logger.Logger;

public class GoogleAnalTracker implements AnalyticsTracker {

    /**
     * Measurement-protocol field name for the user id; setUser stores the id under this key on the
     * tracker.
     */
    public static final String GOOGLE_ANALYTICS_USER_ID = "&uid";
    /**
     * Label shared by every hit that sendPurchaseHits sends.
     */
    public static final String LABEL_ACTION_TYPE_PURCHASE_COMPLETED = "purchase success";

    public static final String TAG_GA = "GoogleAnalytics";

    public static final String VIEW_TYPE_BOOK = "book";
    public static final String VIEW_TYPE_SCREEN = "screen";

    public static final String KEY_PAYMENT_TYPE = "PaymentType";

    /**
     * Configured once in the constructor and shared by all methods, so fields set on it (screen
     * name, user id) persist from one call to the next.
     */
    public final Tracker tracker;
    public final AppAnalytics appAnalytics;
    @NonNull
    public final Logger logger;

    public GoogleAnalTracker(Context context,
                             String trackId,
                             AppAnalytics appAnalytics,
                             @NonNull Logger logger) {
        AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        GoogleAnalytics instance = GoogleAnalytics.getInstance(context);

        // One tracker per trackId: advertising id collection on, every hit sampled (100 percent),
        // no automatic activity or exception hits, and a session timeout of 600 seconds, which the
        // library counts as ten minutes.
        tracker = instance.newTracker(trackId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setSampleRate(100.0);
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(false);
        tracker.setSessionTimeout(600L);
        this.appAnalytics = appAnalytics;
        this.logger = logger;
    }


    /**
     * Returns the same Tracker instance, so hits that callers send carry the screen name and user
     * id set here.
     */
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public void trackEvent(@NonNull Event event) {
        // The log copy is built only while logging is on; param values pass through
        // String.valueOf, so a null value is logged as the text "null".
        if (AnalyticsEventLog.isEnabled()) {
            final Map<String, String> logMap = new HashMap<>();
            if (event.getAction() != null) {
                logMap.put("action", event.getAction());
            }
            if (event.getLabel() != null) {
                logMap.put("label", event.getLabel());
            }
            if (event.getScreen() != null) {
                logMap.put("screen", event.getScreen());
            }
            if (event.getParams() != null) {
                for (Map.Entry<String, Object> entry : event.getParams().entrySet()) {
                    logMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            AnalyticsEventLog.log(logger, "analytics_google", event.getCategory(), logMap, "tracker");
        }
        // A null label is sent as "undefined" so the hit always has one; category and action are
        // passed as they are.
        EventBuilder eventBuilder = new EventBuilder(event.getCategory(), event.getAction()).setLabel(event.getLabel() != null ? event.getLabel() : "undefined");
        if (event.getParams() != null) {
            // Params are reshaped by the two helper transforms and then merged into the hit's
            // fields; the raw cast lets the result reach setAll, which takes a Map of strings.
            eventBuilder.setAll((Map) UtilsKotlinKt.mapValues(UtilsKotlinKt.map(event.getParams(), new MultiLambdaFunction(10)), new DispatchingLambda(7)));
        }
        // An empty or missing screen leaves whatever screen name the tracker already holds, so the
        // event is attributed to the last screen that was set.
        if (event.getScreen() != null && !event.getScreen().isEmpty()) {
            tracker.setScreenName(event.getScreen());
        }
        tracker.send(eventBuilder.build());
    }

    @Override
    public void trackOpenEvent(@NonNull Event event, TrackedProduct product) {

    }

    @Override
    public void logPurchase(@NonNull TrackedProduct trackedProduct,
                            String paymentType,
                            @NonNull String label,
                            String from,
                            boolean fastReader,
                            long orderTime,
                            long orderTimeEnd) {
        // The order label serves as the transaction id, and the product price is the transaction
        // revenue.
        final ProductAction buyAction = new ProductAction("purchase")
                .setTransactionId(label);
        buyAction.setTransactionRevenue(trackedProduct.getPrice());

        // These params go on both plain event hits in sendPurchaseHits; "total time" is whatever
        // StepTimeTracker has accumulated at this moment.
        final HashMap<String, String> map = new HashMap<>();
        map.put("bookId", String.valueOf(trackedProduct.getHubId()));
        map.put("total time", String.valueOf(StepTimeTracker.getTotalTime()));
        map.put(KEY_PAYMENT_TYPE, paymentType);
        // The second hit's action joins the action type and the action source for the hub id with
        // no separator.
        sendPurchaseHits(paymentType, map, buyAction,
                "Payments", appAnalytics.getActionType(trackedProduct.getHubId()) + appAnalytics.getActionFrom(trackedProduct.getHubId()),
                trackedProduct.getAnalyticsProduct());
    }

    @Override
    public void logAddToCart(@NonNull TrackedProduct trackedProduct) {

    }

    /**
     * Sends up to three hits under one category, all labelled purchase success: first with
     * paymentType as the action, then with purchaseActionName, both carrying params. The third is
     * sent only when one of three configuration flags is set, and it carries product and
     * purchaseAction but not params, so revenue reaches ecommerce reports only in those
     * configurations.
     */
    public final void sendPurchaseHits(String paymentType,
                                       HashMap<String, String> params,
                                       ProductAction purchaseAction,
                                       String category,
                                       String purchaseActionName,
                                       Product product) {
        AnalyticsEventLog.log(logger, "analytics_google", category, params, "tracker");

        final EventBuilder eventBuilder1 = new EventBuilder(category, paymentType)
                .setLabel(LABEL_ACTION_TYPE_PURCHASE_COMPLETED);
        eventBuilder1.setAll(params);
        final Map<String, String> eventMap1 = eventBuilder1.build();
        tracker.send(eventMap1);


        final EventBuilder eventBuilder2 = new EventBuilder(category, purchaseActionName)
                .setLabel(LABEL_ACTION_TYPE_PURCHASE_COMPLETED);
        eventBuilder2.setAll(params);
        final Map<String, String> eventMap2 = eventBuilder2.build();
        tracker.send(eventMap2);

        final AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        // The third action gets " test" under the middle flag checked and " control" under the
        // other two; for example, paymentType "card" becomes "card control".
        if (appConfiguration.isReadFree() || appConfiguration.isLitres() || appConfiguration.isListen()) {
            String testString = appConfiguration.isLitres() ? " test" : " control";
            final Map<String, String> eventMap3 = new EventBuilder(category, paymentType + testString)
                    .setLabel(LABEL_ACTION_TYPE_PURCHASE_COMPLETED)
                    .addProduct(product)
                    .setProductAction(purchaseAction)
                    .build();
            tracker.send(eventMap3);
        }
    }

    /**
     * Same fan-out as logPurchase, but revenue is the given amount and the product is built here:
     * id "-1", quantity 1, price amount, with name and category both taken from the subscription
     * type.
     */
    @Override
    public void logBelverexPurchase(@NonNull String label,
                                     String paymentType,
                                     float amount,
                                     boolean fastReader,
                                     String source, long orderTime,
                                     PurchaseSubscriptionType type,
                                     @Nullable Integer subscrPromoPrice,
                                     @Nullable Integer subscrPromoCounter) {
        final ProductAction buyAction = new ProductAction("purchase")
                .setTransactionId(label);
        buyAction.setTransactionRevenue(amount);

        final HashMap<String, String> map = new HashMap<>();
        map.put(KEY_PAYMENT_TYPE, paymentType);
        // Promo price and promo counter enter params only when non-null, so both plain hits omit
        // them otherwise.
        if (subscrPromoPrice != null) {
            map.put("subscr_promo_price", subscrPromoPrice.toString());
        }
        if (subscrPromoCounter != null) {
            map.put("subscr_promo_counter", subscrPromoCounter.toString());
        }

        String purchaseActionType;
        String purchaseActionName;
        String productName;
        // A Belverex type picks one category and product name, and every other type falls into the
        // subscription branch. The action name is getActionFrom of a fixed negative id plus the
        // source; for example, source "menu" gives getActionFrom(-2L) + "_menu_dialog".
        if (type instanceof PurchaseSubscriptionType.Belverex) {
            purchaseActionType = "litres_belverex";
            purchaseActionName = appAnalytics.getActionFrom(-2L) + "_" + source + "_dialog";
            productName = "belverex";

        } else {
            purchaseActionType = "subscription_success";
            purchaseActionName = appAnalytics.getActionFrom(-3L) + "_" + source + "_dialog";
            productName = "litres_subscription";
        }
        // purchaseActionType becomes the hit category here, not the action.
        sendPurchaseHits(paymentType, map, buyAction,
                purchaseActionType, purchaseActionName,
                new Product()
                        .setId(String.valueOf(-1))
                        .setName(productName)
                        .setCategory(productName)
                        .setQuantity(1)
                        .setPrice(amount));
    }

    @NonNull
    @Override
    public String getAnaliticsTag() {
        return TAG_GA;
    }

    /**
     * Called when user content was viewed anywhere in the application.
     *
     * @param contentType one of {@link #VIEW_TYPE_BOOK},
     *                    {@link #VIEW_TYPE_SCREEN}
     * @param contentId   the screen name the view is reported under.
     * @param trackedProduct   the viewed product, sent as an impression for book views.
     */
    @Override
    public void logContentView(@NonNull String contentType, String contentId, TrackedProduct trackedProduct) {
        if (AnalyticsEventLog.isEnabled()) {
            final Map<String, String> logMap = new HashMap<>();
            logMap.put("viewType", contentType);
            if (contentId != null) {
                logMap.put("screen", contentId);
            }
            if (trackedProduct != null) {
                logMap.put("bookId", String.valueOf(trackedProduct.getHubId()));
            }
            AnalyticsEventLog.log(logger, "analytics_google", "content_view", logMap, "tracker");
        }

        // Only the two known view types produce a hit; any other contentType is only logged, and
        // only while logging is enabled.
        if (contentType.equals(VIEW_TYPE_SCREEN)) {
            final ScreenViewBuilder screenViewBuilder = new ScreenViewBuilder();
            // The screen name is set on the tracker before the send and stays there for later
            // event hits.
            tracker.setScreenName(contentId);
            tracker.send(screenViewBuilder.build());
        } else if (contentType.equals(VIEW_TYPE_BOOK)) {
            // Book views need a non-null trackedProduct, since it is dereferenced here; contentId
            // serves both as the screen name and as the impression list name.
            final ScreenViewBuilder screenViewBuilder = new ScreenViewBuilder()
                    .addImpression(trackedProduct.getAnalyticsProduct(), contentId);
            tracker.setScreenName(contentId);
            tracker.send(screenViewBuilder.build());
        }
    }

    @Override
    public void setUser(long id) {
        // The id stays on the tracker and is attached to every later hit, including those from
        // trackEvent and sendPurchaseHits.
        final String userId = String.valueOf(id);
        tracker.set(GOOGLE_ANALYTICS_USER_ID, userId);
    }
}
