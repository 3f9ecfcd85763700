/*
 * Declares the analytics callbacks for the subscription landing, purchase and management screens,
 * plus a shared coupon-insert key. Callers report each user step through its own method. Most
 * methods carry a nullable promoPrice and promoCounter pair, so promo context can be attached to
 * the event, or left null when there is no promo. Events without a dedicated method go through
 * track with an event and optional extra parameters.
 */
package ru.calvovel.android.subscription.litres.analytics

import ru.calvovel.android.analytic.manager.events.SubscriptionLandingEvent
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Top-level public constant, reachable by other modules without going through the interface.
 */
const val SUBSCRIPTION_COUPON_INSERT = "coupon_insert"

interface LitresSubscriptionAnalytics {
    fun onShowLandingScreen(
        promoPrice: Int?,
        promoCounter: Int?,
        sourceInternal: SourceInternal
    )

    fun onPurchaseSubscriptionClicked(
        trial: Boolean,
        promoPrice: Int?,
        promoCounter: Int?
    )

    /**
     * The purchase-success call is the only one carrying payment details: type, price, user id,
     * duration and an order id, alongside the usual promo pair and source.
     */
    fun onSubscriptionPurchasedSuccess(
        trial: Boolean,
        paymentType: String,
        price: Float,
        from: String,
        userId: Long,
        promoPrice: Int?,
        promoCounter: Int?,
        sourceInternal: SourceInternal,
        duration: Int,
        afOrderId: String
    )

    fun onBooksBySubscriptionTitleClicked(
        promoPrice: Int?,
        promoCounter: Int?,
    )

    fun onSubscriptionBookOpened(
        bookId: Long,
        promoPrice: Int?,
        promoCounter: Int?,
    )

    /**
     * Unlike most callbacks here, it takes no promo pair; it is keyed by source and tariff id
     * instead.
     */
    fun onViewSubscriptionManagement(
        sourceInternal: SourceInternal,
        tariffId: Int
    )

    fun onProlongActiveSubscriptionClicked(
        enable: Boolean,
        promoPrice: Int?,
        promoCounter: Int?
    )

    fun onProlongNotActiveSubscriptionClicked(
        promoPrice: Int?,
        promoCounter: Int?
    )

    fun onPreventDisableProlongationDialogShown(
        promoPrice: Int?,
        promoCounter: Int?
    )

    fun onCloseDisableProlongationClicked(
        promoPrice: Int?,
        promoCounter: Int?
    )

    fun onCancelDisableProlongationClicked(
        promoPrice: Int?,
        promoCounter: Int?
    )

    /**
     * The default empty map lets callers pass only the event; any extra keys are passed along with
     * it as given.
     */
    fun track(
        event: SubscriptionLandingEvent,
        additionParams: Map<String, Any> = emptyMap()
    )

    fun onCouponDiscountInsert()
}
