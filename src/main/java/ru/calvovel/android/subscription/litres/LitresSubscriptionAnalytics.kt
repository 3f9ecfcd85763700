/*
 * Declares the analytics callbacks for the subscription landing screen: showing it, turning
 * prolongation on or off, purchases, coupon entry and opening subscription books, plus a generic
 * track for any SubscriptionLandingEvent. Most callbacks take a promo price and promo counter, and
 * either may be null. The string constants below give event and action names as plain text.
 */
package ru.calvovel.android.subscription.litres

import ru.calvovel.android.analytic.manager.events.SubscriptionLandingEvent
import ru.calvovel.android.core.models.analytic.SourceInternal

interface LitresSubscriptionAnalytics {
    fun onShowLandingScreen(
        promoPrice: Int?,
        promoCounter: Int?,
        isSubscriptionLongPeriodSaleAbTestEnabled: Boolean,
        sourceInternal: SourceInternal
    )

    fun onCancelDisableProlongationClicked(promoPrice: Int?, promoCounter: Int?)

    fun onProlongActiveSubscriptionClicked(enable: Boolean, promoPrice: Int?, promoCounter: Int?)

    fun onPurchaseSubscriptionClicked(trial: Boolean, promoPrice: Int?, promoCounter: Int?)

    fun onCouponDiscountInsert()

    fun onBooksBySubscriptionTitleClicked(promoPrice: Int?, promoCounter: Int?)

    fun onSubscriptionBookOpened(bookId: Long, promoPrice: Int?, promoCounter: Int?)

    /**
     * This is the only callback that carries the user id, the order id, the price as a Float and
     * an Int duration; the signature does not fix the duration's unit.
     */
    fun onSubscriptionPurchasedSuccess(
        trial: Boolean,
        paymentType: String,
        price: Float,
        from: String,
        userId: Long,
        promoPrice: Int?,
        promoCounter: Int?,
        isSubscriptionLongPeriodSaleAbTestEnabled: Boolean,
        sourceInternal: SourceInternal,
        duration: Int,
        afOrderId: String,
    )

    fun onProlongNotActiveSubscriptionClicked(promoPrice: Int?, promoCounter: Int?)

    fun onPreventDisableProlongationDialogShown(promoPrice: Int?, promoCounter: Int?)

    fun onCloseDisableProlongationClicked(promoPrice: Int?, promoCounter: Int?)

    /**
     * When no extra parameters are given, an empty map is used, so callers can pass just the
     * event.
     */
    fun track(event: SubscriptionLandingEvent, additionParams: Map<String, Any> = mapOf())
}

const val SUBSCRIPTION_LANDING = "subscription_landing"
const val SUBSCRIPTION_COUPON_INSERT = "coupon_insert"

const val CLICKHOUSE_ACTION_SUBSCRIPTION_LANDING_PAGE_VIEW = "subscription_page_view"
const val CLICKHOUSE_ACTION_PURCHASE_SUBSCRIPTION_SUCCESS = "subscription_purchase_success"
