/*
 * Sends analytics to AppsFlyer. Purchase methods build a string parameter map through the shared
 * purchase-params helpers, with the user id hashed by the SHA-256 use case. Every event then goes
 * through trackEvent, which copies the parameters, writes a local log entry and hands the event to
 * the AppsFlyer SDK. Subscription purchases emit a subscription-named event followed by
 * af_purchase and, for a first purchase, first_purchase; product purchases emit only the last two.
 * Cart, content-view and open events are accepted but send nothing.
 */
package ru.calvovel.android.analytics.trackers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.analytic.base.logging.AnalyticsEventLog;
import ru.calvovel.android.analytics.AnalyticsTracker;
import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType;
import ru.calvovel.android.analytics.models.SubscriptionAnalyticType;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.Event;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.hashing.domain.GetSha256UseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class AppsflyerTracker implements AnalyticsTracker {
    public static final String LABEL_PURCHASE_TYPE_CARD_FLY = "ccard";
    public static final String LABEL_PURCHASE_TYPE_YANDEX_MONEY_FLY = "yandex_money";
    public static final String LABEL_PURCHASE_TYPE_SBERBANK_BONUS_FLY = "sberbank_bonus";
    public static final String LABEL_PURCHASE_TYPE_PAY_PAL_FLY = "paypal";
    public static final String LABEL_PURCHASE_TYPE_IN_APP_FLY = "inapp";
    public static final String LABEL_PURCHASE_TYPE_QIWI_WALLET = "qiwi_wallet";
    public static final String LABEL_PURCHASE_TYPE_MOBILE_COMMERCE_FLY = "mcommerce";
    public static final String LABEL_PURCHASE_TYPE_ACCOUNT_FLY = "account";
    public static final String LABEL_PURCHASE_TYPE = "type";
    public static final String TAG_AF = "AppsFlyer";
    public static final String DEEP_LINK_VALUE = "deep_link_value";
    public static final String APPSFLYER_ONELINK_ME = "app.onelink.example";
    public static final String APPSFLYER_CLICK_LITRES_RU = "click.app.example";
    public static final String AF_DP = "af_dp";
    public static final String CONTENT_ID_KEY = "content_id";
    public static final String DOWNLOAD_FREE = "af_download_free";
    /**
     * Format pattern where %s receives a value, e.g. 42 gives uid_42.
     */
    public static final String USER_TEMPLATE = "uid_%s";
    public static final String USER_PARAM_NONCE = "_D6W%{n";

    @NonNull
    public final Logger logger;
    @NonNull
    public final GetSha256UseCase sha256UseCase;

    public AppsflyerTracker(@NonNull Logger logger, @NonNull GetSha256UseCase sha256UseCase) {
        this.logger = logger;
        this.sha256UseCase = sha256UseCase;
    }

    @Override
    @NonNull
    public String getAnaliticsTag() {
        return TAG_AF;
    }

    @Override
    public void logBelverexPurchase(@NonNull String transactionId, String paymentType,
                                     float price, boolean firstPurchase, String couponCode,
                                     long userId, PurchaseSubscriptionType purchaseSubscriptionType,
                                     @Nullable Integer promoPrice, @Nullable Integer promoCounter) {

        // Subscriptions are always priced in rubles here, while logPurchase asks for the
        // provider's general currency.
        Currency defaultCurrency = NetworkDependencyStorage.INSTANCE.getNetworkDependency()
                .getNetworkDependencyProvider().getRubCurrency();
        // Only the hashed form of the user id is passed to the parameter builder.
        String customerUserId = PurchaseEventParamsKt.toHashedCustomerUserId(userId, sha256UseCase);

        Map<String, String> params = PurchaseEventParamsKt.purchaseEventParams(
                new PurchaseValue.Subscription(price, purchaseSubscriptionType),
                defaultCurrency,
                transactionId,
                paymentType,
                customerUserId
        );

        // Promo fields are added as strings and only when present, so a null price or counter
        // leaves its key out.
        if (promoPrice != null) {
            params.put("subscr_promo_price", promoPrice.toString());
        }
        if (promoCounter != null) {
            params.put("subscr_promo_counter", promoCounter.toString());
        }

        // The first event is named by the subscription type's AppsFlyer-specific purchase name.
        String purchaseName = purchaseSubscriptionType.getPurchaseName(SubscriptionAnalyticType.APPSFLYER);
        Event logPurchase = new Event(params, purchaseName, "buy", "", "");
        trackEvent(logPurchase);

        // trackEvent copied params before this put, so af_content_id reaches only af_purchase and
        // first_purchase, not the subscription-named event.
        params.put("af_content_id", purchaseSubscriptionType.getCategory());
        trackPurchaseEvents(params, firstPurchase);
    }

    @Override
    public void logPurchase(@NonNull TrackedProduct product, String paymentType,
                            @NonNull String transactionId, String couponCode, boolean firstPurchase,
                            long basketId, long userId) {
        Currency defaultCurrency = NetworkDependencyStorage.INSTANCE.getNetworkDependency()
                .getNetworkDependencyProvider().getCurrency();
        String purchaseId = String.valueOf(basketId);
        String customerUserId = PurchaseEventParamsKt.toHashedCustomerUserId(userId, sha256UseCase);
        Map<String, String> params = PurchaseEventParamsKt.purchaseEventParams(
                new PurchaseValue.Product(product, purchaseId),
                defaultCurrency,
                transactionId,
                couponCode,
                customerUserId
        );
        // No promo or af_content_id fields are added for products; the built map goes through
        // toMapAny and is sent unchanged.
        trackPurchaseEvents(PurchaseEventParamsKt.toMapAny(params), firstPurchase);
    }

    /**
     * Always sends af_purchase and, only when firstPurchase is true, a second first_purchase event
     * with the same parameter map. A first subscription purchase therefore yields three events in
     * total.
     */
    public final void trackPurchaseEvents(@NonNull Map params, boolean firstPurchase) {
        trackEvent(new Event(params, "af_purchase", "buy", "", ""));
        if (firstPurchase) {
            trackEvent(new Event(params, "first_purchase", "buy", "", ""));
        }
    }

    /**
     * This override and the next two are empty, so cart, content-view and open calls send nothing
     * to AppsFlyer.
     */
    @Override
    public void logAddToCart(@NonNull TrackedProduct product) {
    }

    @Override
    public void logContentView(@NonNull String category, String label, @NonNull TrackedProduct product) {
    }

    @Override
    public void trackOpenEvent(@NonNull Event event, TrackedProduct product) {
    }

    @Override
    public void setUser(long userId) {
        // Sets the SDK customer id to the plain decimal user id, unlike the hashed id inside
        // purchase parameters.
        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
    }

    @Override
    public void trackEvent(@NonNull final Event event) {
        // Copying into a fresh map means null event params are sent as an empty map. Later edits
        // to the event's map, like the af_content_id put, do not change what this call sends.
        final Map<String, Object> params = new HashMap<>();
        if (event.getParams() != null) {
            params.putAll(event.getParams());
        }
        String category = event.getCategory();
        AnalyticsEventLog.log(logger, "analytics_appsflyer", category , params, "tracker");
        // The SDK context comes from the core dependency storage, not from a field.
        Context context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
        // Outside release builds, a listener logs success or failure with the category and params;
        // release builds send without a callback.
        if (CoreUtilsKt.isNotReleaseBuildType()) {
            AppsFlyerLib.getInstance().logEvent(context, event.getCategory(), params, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    logger.d("Appsflyer success sending category:" + event.getCategory() + " params: " + params);
                }

                @Override
                public void onError(int i, @NonNull String s) {
                    logger.d("Appsflyer fail sending category:" + event.getCategory() + " params: " + params);
                }
            });
        } else {
            AppsFlyerLib.getInstance().logEvent(context, event.getCategory(), params);
        }
    }
}
