/*
 * Turns subscription screen actions into analytics events sent to two sinks: most handlers build a
 * category, action and result string and pass them with promo parameters to
 * AppAnalytics.trackEventAsync, while a few send named events with Any-typed maps through
 * AnalyticManager. Every handler that takes promo values builds its map with buildPromoParams, so
 * the optional price and counter appear under the same keys everywhere. The landing-screen handler
 * feeds both sinks, and a successful non-trial purchase is also reported through a dedicated
 * purchase call.
 */
package ru.calvovel.android.subscription.analytics

import java.util.Locale

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.SubscriptionLandingEvent
import ru.calvovel.android.analytic.manager.events.SubscriptionPageViewEvent
import ru.calvovel.android.analytics.models.EventType
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics

class LitresSubscriptionAnalyticsImpl(
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager
) : LitresSubscriptionAnalytics {
    /**
     * Action names for the trackEventAsync calls, except TRIAL_SUCCESS and SUBSCRIPTION_SUCCESS,
     * which are parameter keys set to "true" on the purchase-success event.
     */
    companion object {
        const val TRIAL_SUCCESS = "trial_success"
        const val SUBSCRIPTION_SUCCESS = "subscription_success"
        const val ACTION_OPEN_BOOKS_FROM_LIST_SUBSCRIPTION = "litres_open_book_list_from_subscription_landing_list"
        const val ACTION_CANCEL_PROLONGATION_SUBSCRIPTION = "litres_subscription_prolongation_cancel"
        const val ACTION_DISMISS_PROLONGATION_SUBSCRIPTION = "litres_subscription_prolongation_dismiss"
        const val ACTION_CANCEL_PROLONGATION_DIALOG_SUBSCRIPTION = "litres_subscription_prolongation_cancel_dialog"
        const val ACTION_PROLONG_ACTIVE_SUBSCRIPTION = "litres_active_subscription_prolong"
        const val ACTION_DISABLE_PROLONG_ACTIVE_SUBSCRIPTION = "litres_active_subscription_disable_prolong"
        const val ACTION_PROLONG_NOT_ACTIVE_SUBSCRIPTION = "litres_not_active_subscription_prolong"
        const val ACTION_PURCHASE_SUBSCRIPTION = "litres_subscription_purchase"
        const val ACTION_TRIAL_PURCHASE_SUBSCRIPTION = "litres_trial_subscription_purchase"
        const val ACTION_OPEN_BOOK_FROM_LIST_SUBSCRIPTION = "litres_open_book_from_subscription_list"
        const val ACTION_PURCHASE_SUBSCRIPTION_SUCCESS = "litres_subscription_purchase_success"
        const val ACTION_LANDING_SHOWN = "litres_subscription_opened"
    }

    /**
     * Adds each promo value only when non-null, as its decimal string, into an insertion-ordered
     * map; both null gives an empty map. Example: price 99 and counter null yield
     * {subscr_promo_price=99}.
     */
    private fun buildPromoParams(promoPrice: Int?, promoCounter: Int?): LinkedHashMap<String, String> {
        val params = linkedMapOf<String, String>()
        promoPrice?.let {
            params["subscr_promo_price"] = promoPrice.toString()
        }
        promoCounter?.let {
            params["subscr_promo_counter"] = promoCounter.toString()
        }
        return params
    }

    /**
     * Trial taps and paid taps go to different action names; the result is "clicked" either way.
     */
    override fun onPurchaseSubscriptionClicked(trial: Boolean, promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = if (trial) {
            ACTION_TRIAL_PURCHASE_SUBSCRIPTION
        } else {
            ACTION_PURCHASE_SUBSCRIPTION
        }
        val actionResult = "clicked"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    /**
     * enable true reports turning prolongation on, false reports turning it off, each under its
     * own action.
     */
    override fun onProlongActiveSubscriptionClicked(enable: Boolean, promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = if (enable) {
            ACTION_PROLONG_ACTIVE_SUBSCRIPTION
        } else {
            ACTION_DISABLE_PROLONG_ACTIVE_SUBSCRIPTION
        }
        val actionResult = "clicked"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    /**
     * Not-active subscriptions have a single prolong action, with no enable/disable split.
     */
    override fun onProlongNotActiveSubscriptionClicked(promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_PROLONG_NOT_ACTIVE_SUBSCRIPTION
        val actionResult = "clicked"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    override fun onSubscriptionPurchasedSuccess(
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
    ) {
        // The plus operator returns a new map with the trial or subscription flag first and the
        // promo keys after it; the keys never collide. Example: trial with promo price 50 gives
        // {trial_success=true, subscr_promo_price=50}.
        val extraParams = mutableMapOf<String, String>(
            Pair(if (trial) TRIAL_SUCCESS else SUBSCRIPTION_SUCCESS, "true")
        ) + buildPromoParams(promoPrice, promoCounter)

        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_PURCHASE_SUBSCRIPTION_SUCCESS
        // This event carries no result string; the outcome lives in extraParams instead.
        val actionResult = ""

        appAnalytics.trackEventAsync(category, action, actionResult, extraParams)
        // Only paid purchases go to the dedicated purchase tracker, which receives the raw promo
        // values rather than the string map; a trial success is reported solely by the event
        // above.
        if (!trial) {
            appAnalytics.trackLitresSubscriptionPurchase(
                paymentType,
                price,
                from,
                userId,
                promoPrice,
                promoCounter,
                afOrderId
            )
        }
    }

    override fun onSubscriptionBookOpened(bookId: Long, promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_OPEN_BOOK_FROM_LIST_SUBSCRIPTION
        // Locale.US keeps the book id in ASCII digits whatever the device locale; book 123 yields
        // "clicked_123".
        val actionResult = String.format(Locale.US, "%s_%d", "clicked", bookId)
        val extraParams = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, extraParams)
    }

    override fun onCancelDisableProlongationClicked(promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_CANCEL_PROLONGATION_SUBSCRIPTION
        val actionResult = "clicked"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    override fun onBooksBySubscriptionTitleClicked(promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_OPEN_BOOKS_FROM_LIST_SUBSCRIPTION
        val actionResult = "clicked"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    /**
     * The only handler besides the landing screen whose result is "shown" rather than "clicked".
     */
    override fun onPreventDisableProlongationDialogShown(promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_CANCEL_PROLONGATION_DIALOG_SUBSCRIPTION
        val actionResult = "shown"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    override fun onCloseDisableProlongationClicked(promoPrice: Int?, promoCounter: Int?) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_DISMISS_PROLONGATION_SUBSCRIPTION
        val actionResult = "clicked"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
    }

    /**
     * Sends a bare event name with no parameters and no promo values.
     */
    override fun onCouponDiscountInsert() {
        analyticManager.trackEvent("coupon_insert", emptyMap<String, Any>())
    }

    override fun onShowLandingScreen(promoPrice: Int?, promoCounter: Int?, sourceInternal: SourceInternal) {
        val category = EventType.CATEGORY_LITRES_SUBSCRIPTION.categoryName
        val action = ACTION_LANDING_SHOWN
        val actionResult = "shown"
        val params = buildPromoParams(promoPrice, promoCounter)

        appAnalytics.trackEventAsync(category, action, actionResult, params)
        // The same view also goes out as a SubscriptionPageViewEvent through track, with the promo
        // map passed again as additions.
        track(
            event = SubscriptionPageViewEvent(
                promoPrice,
                promoCounter,
                sourceInternal
            ),
            additionParams = buildPromoParams(
                promoPrice = promoPrice,
                promoCounter = promoCounter
            )
        )
    }

    override fun onViewSubscriptionManagement(sourceInternal: SourceInternal, tariffId: Int) {
        // Values are kept as Any, so tariffId goes out as an Int rather than a string, unlike the
        // trackEventAsync maps.
        val data = mapOf(
            "source_internal" to sourceInternal.nameParam,
            "tarif_id" to tariffId
        )

        analyticManager.trackEvent(
            "lk_subscription_view",
            data
        )
    }

    /**
     * Merges the event's own params with additionParams; on a shared key the addition wins because
     * Map.plus lets the right-hand map overwrite.
     */
    override fun track(event: SubscriptionLandingEvent, additionParams: Map<String, Any>) {
        analyticManager.trackEvent(
            event.name,
            event.getAsParams() + additionParams
        )
    }

}
