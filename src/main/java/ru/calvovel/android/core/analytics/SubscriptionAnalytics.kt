/*
 * Declares subscription and belverex tracking calls with no implementations here. Many are
 * argument-free click events. The onBuySubscriptionBy* calls take an isPromo flag,
 * onChooseCollentionBooksClick takes a hasBelverex flag, and onChangeProlongClick takes both a
 * flag and actionFrom. Purchases report price as an Int, unlike the Float prices in AppAnalytics.
 */
package ru.calvovel.android.core.analytics

/**
 * Subscription and belverex events; isPromo separates promo purchases from regular ones.
 */
interface SubscriptionAnalytics {
    fun trackInactiveBelverexEvent(action: String?)

    fun trackActiveBelverexEvent(action: String?)

    fun onCancelGetBookByBelverexClick()

    fun onBuySubscriptionByRebillClick(isPromo: Boolean)

    fun onBuySubscriptionByCardClick(isPromo: Boolean)

    fun onBuySubscriptionByGooglePlayClick(isPromo: Boolean)

    fun onBuySubscriptionByNewCardClick(isPromo: Boolean)

    fun showedGetBelverexFromBookcard()

    fun onChooseCollentionBooksClick(hasBelverex: Boolean)

    fun onChooseOneBookBooksClick()

    fun onLandingGetBookByBelverexDialogClick()

    fun onLandingCancelGetBookByBelverex()

    fun onDownloadBookByBelverexClick()

    fun onLandingShowGetBookByBelverexDialogClick()

    fun onSkipClick()

    fun onBuySubscriptionClick()

    fun onChangeProlongWeb(actionFrom: String)

    fun onShowGetBookByBelverexDialogClick()

    fun onChangeProlongClick(activate: Boolean, actionFrom: String)

    /**
     * onPurchaseByCard and onPurchaseByInApp share the same parameter list, so calling the wrong
     * one still type-checks. onPurchaseByBalance instead takes action and accountId and has no
     * order id.
     */
    fun onPurchaseByCard(
        price: Int,
        actionFrom: String,
        userId: Long,
        afOrderId: String
    )

    fun onPurchaseByInApp(
        price: Int,
        actionFrom: String,
        userId: Long,
        afOrderId: String
    )

    /**
     * Purchase paid from the user's account balance.
     */
    fun onPurchaseByBalance(
        price: Int,
        action: String,
        accountId: Long
    )
}
