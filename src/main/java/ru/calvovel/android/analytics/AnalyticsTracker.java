package ru.calvovel.android.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType;
import ru.calvovel.android.core.models.Event;

public interface AnalyticsTracker {

    /**
     * Returns the tag that names this tracker.
     */
    @NonNull
    String getAnaliticsTag();

    /**
     * Logs a subscription purchase.
     * @param transactionId purchase code
     * @param paymentType name of payment method
     * @param firstPurchase is the customer's first purchase
     * @param userId customer ID
     */
    void logBelverexPurchase(@NonNull String transactionId, String paymentType, float price, boolean firstPurchase, String couponCode, long userId, @NonNull PurchaseSubscriptionType purchaseSubscriptionName, @Nullable Integer promoPrice, @Nullable Integer promoCounter);

    /**
     * Called when a product is added to the cart.
     */
    void logAddToCart(@NonNull TrackedProduct product);

    void logContentView(@NonNull String contentId, @Nullable String contentType, TrackedProduct product);

    /**
     * Logs a product purchase.
     * @param product source of purchase analytics content
     * @param transactionId purchase code
     * @param paymentType name of payment method
     * @param firstPurchase is the customer's first purchase
     * @param basketId purchase identifier
     * @param userId customer ID
     */
    void logPurchase(@NonNull TrackedProduct product, String paymentType, @NonNull String transactionId, String couponCode, boolean firstPurchase, long basketId, long userId);

    void setUser(long userId);

    /**
     * Sends a generic event. Each tracker maps the event category and params to its own format.
     */
    void trackEvent(@NonNull Event event);

    /**
     * Logs that the product was opened. Implementations may ignore the event itself.
     */
    void trackOpenEvent(@NonNull Event event, @NonNull TrackedProduct product);
}
