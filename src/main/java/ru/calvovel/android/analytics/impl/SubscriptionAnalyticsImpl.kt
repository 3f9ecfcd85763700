/*
 * Turns subscription screen actions into AppAnalytics events in one shared category, labelled
 * Active or Inactive through the two track helpers at the end, and reports completed purchases
 * separately through trackBelverexPurchase. Most click handlers pass a fixed action string. The
 * buy handlers add a _promo suffix for promo offers, and the prolong handlers join the action with
 * the place it came from. The three purchase methods differ only in the payment-method string and
 * in what fills the order id.
 */
package ru.calvovel.android.analytics.impl

import ru.calvovel.android.analytics.models.EventType
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics

class SubscriptionAnalyticsImpl(private val appAnalytics: AppAnalytics): SubscriptionAnalytics {
    companion object {
        /**
         * These are the base action names for the four buy methods, and each gets _promo appended
         * when the offer is a promo.
         */
        private const val BUY_BY_RABILL = "buy by rebill"
        private const val BUY_BY_NEW_CARD = "buy by new card"
        private const val BUY_BY_CARD = "buy by card"
        private const val BUY_BY_GOOGLE_PLAY = "buy by google play"
        private const val ACTIVE_BELVEREX_VALUE = "Active"
        private const val INACTIVE_BELVEREX_VALUE = "Inactive"
    }

    override fun onSkipClick() {
        trackActiveBelverexEvent("skip")
    }

    override fun onChooseCollentionBooksClick(hasBelverex: Boolean) {
        // The same action is tagged Active or Inactive depending on whether the user has an
        // belverex.
        if (hasBelverex) {
            trackActiveBelverexEvent("choose collection books")
        } else {
            trackInactiveBelverexEvent("choose collection books")
        }
    }

    override fun onChooseOneBookBooksClick() {
        trackActiveBelverexEvent("choose one book")
    }

    override fun onBuySubscriptionByCardClick(isPromo: Boolean) {
        // isPromo true turns "buy by card" into "buy by card_promo", while false keeps the base
        // name.
        var event = BUY_BY_CARD

        if (isPromo) {
            event = "%s_promo".format(BUY_BY_CARD)
        }

        // All buy-by actions are reported as Inactive, because the buyer does not yet hold an
        // belverex.
        trackInactiveBelverexEvent(event)
    }

    override fun onBuySubscriptionByNewCardClick(isPromo: Boolean) {
        var event = BUY_BY_NEW_CARD

        if (isPromo) {
            event = "%s_promo".format(BUY_BY_NEW_CARD)
        }

        trackInactiveBelverexEvent(event)
    }

    override fun onBuySubscriptionByGooglePlayClick(isPromo: Boolean) {
        var event = BUY_BY_GOOGLE_PLAY

        if (isPromo) {
            event = "%s_promo".format(BUY_BY_GOOGLE_PLAY)
        }

        trackInactiveBelverexEvent(event)
    }

    override fun onBuySubscriptionByRebillClick(isPromo: Boolean) {
        var event = BUY_BY_RABILL

        if (isPromo) {
            event = "%s_promo".format(BUY_BY_RABILL)
        }

        trackInactiveBelverexEvent(event)
    }

    /**
     * The generic buy click is labelled Inactive, like the method-specific buy clicks.
     */
    override fun onBuySubscriptionClick() {
        trackInactiveBelverexEvent("buy")
    }

    override fun onLandingGetBookByBelverexDialogClick() {
        trackActiveBelverexEvent("landing_download_get_book_by_belverex")
    }

    /**
     * This event uses the Inactive label, while the landing and download dialog events in this
     * class use Active.
     */
    override fun showedGetBelverexFromBookcard() {
        trackInactiveBelverexEvent("showed_get_belverex_dialog_from_bookcard")
    }

    override fun onLandingShowGetBookByBelverexDialogClick() {
        trackActiveBelverexEvent("showed_get_belverex_dialog_from_landing")
    }

    override fun onChangeProlongWeb(actionFrom: String) {
        // actionFrom "settings" gives the action prolong_web_settings, which is always labelled
        // Active.
        val subscriptionInfo = "%s_%s".format("prolong_web", actionFrom)
        trackActiveBelverexEvent(subscriptionInfo)
    }

    override fun onChangeProlongClick(activate: Boolean, actionFrom: String) {
        // activate false with actionFrom "profile" gives "cancel prolong_profile". Both directions
        // are labelled Active.
        val event = if (activate) "prolong" else "cancel prolong"
        val subscriptionInfo = "%s_%s".format(event, actionFrom)
        trackActiveBelverexEvent(subscriptionInfo)
    }

    override fun onLandingCancelGetBookByBelverex() {
        trackActiveBelverexEvent("landing_cancel_get_book_by_belverex")
    }

    override fun onShowGetBookByBelverexDialogClick() {
        trackActiveBelverexEvent("get_book_by_belverex_dialog_show")
    }

    override fun onDownloadBookByBelverexClick() {
        trackActiveBelverexEvent("download_get_book_by_belverex")
    }

    override fun onCancelGetBookByBelverexClick() {
        trackActiveBelverexEvent("cancel_get_book_by_belverex")
    }

    override fun onPurchaseByCard(price: Int, dialogFrom: String, userId: Long, afOrderId: String) {
        // The price is widened to Float and the first argument names the payment method. In all
        // three purchase methods the last two arguments are null.
        appAnalytics.trackBelverexPurchase("credit card", price.toFloat(), dialogFrom, userId, afOrderId, null, null)
    }

    override fun onPurchaseByInApp(price: Int, dialogFrom: String, userId: Long, afOrderId: String) {
        appAnalytics.trackBelverexPurchase("inapp", price.toFloat(), dialogFrom, userId, afOrderId, null, null)
    }

    /**
     * A purchase from the balance has no order id, so an empty one is passed.
     */
    override fun onPurchaseByBalance(price: Int, action: String, accountId: Long) {
        // accountId takes the position that userId fills in the card and in-app purchases.
        appAnalytics.trackBelverexPurchase("account", price.toFloat(), action, accountId, "", null, null)
    }

    /**
     * Every belverex event uses the same category, and only the label differs between Active and
     * Inactive.
     */
    override fun trackActiveBelverexEvent(action: String?) {
        appAnalytics.trackEvent(
            EventType.CATEGORY_LITRES_BELVEREX.categoryName,
            action,
            ACTIVE_BELVEREX_VALUE
        )
    }

    /**
     * This is the same call as trackActiveBelverexEvent except for the Inactive label, and a null
     * action is passed through unchanged.
     */
    override fun trackInactiveBelverexEvent(action: String?) {
        appAnalytics.trackEvent(
            EventType.CATEGORY_LITRES_BELVEREX.categoryName,
            action,
            INACTIVE_BELVEREX_VALUE
        )
    }
}
