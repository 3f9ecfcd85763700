/*
 * Handles the payment-method buttons of the subscription activation dialog. Each click first
 * records the chosen payment method with the checkout analytics helper. It then either sets Unit
 * on a middleware (balance or Google Play) or opens a card dialog through the navigator. For card
 * payment it looks up the user's rebills for the subscription and picks between the saved-card
 * dialog and the new-card dialog.
 */
package ru.calvovel.android.belverex.fragments.dialog.activate

import ru.calvovel.android.belverex.BuyByBalanceMiddleware
import ru.calvovel.android.belverex.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.checkout.analytics.helper.CheckoutAnalyticsHelper
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.purchasecommon.models.PaymentMethod
import ru.calvovel.android.subscription.common.domain.GetUserRebillsForBelverexScenario

class ActivateSubscriptionPresener(
    private val navigator: BelverexNavigator,
    private val getUserRebillsForBelverexScenario: GetUserRebillsForBelverexScenario,
    private val buyByBalanceMiddleware: BuyByBalanceMiddleware,
    private val googlePlaySubscriptionMiddleware: GooglePlaySubscriptionMiddleware,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val checkoutAnalyticsHelper: CheckoutAnalyticsHelper
) {


    fun onPayByAccountClick() {
        // A null payment method stands for a balance purchase and is recorded before the balance
        // middleware is set.
        checkoutAnalyticsHelper.setPaymentMethod(null)
        buyByBalanceMiddleware.value = Unit
    }

    fun onPayByCardClick(params: PaymentParams) {
        // Card-click analytics are sent only for the Belverex campaign; other campaigns go
        // straight to the rebill lookup.
        if (params.campaign == Campaign.Belverex) {
            subscriptionAnalytics.onBuySubscriptionByCardClick(false)
        }
        val rebills = getUserRebillsForBelverexScenario(params.subscriptionInfo)
        // Saved cards are offered only for a regular (non-zero, non-promo) original price
        val showRebill = rebills.isNotEmpty()
                && !params.isOriginalPriceZero && !params.isOriginalPricePromo
        // The first rebill, or null when there are none, is recorded even when the new-card dialog
        // is chosen below.
        checkoutAnalyticsHelper.setPaymentMethod(PaymentMethod.Card(rebills.firstOrNull()))

        if (showRebill) {
            navigator.openSubscriptionRebillDialog(
                params.price,
                params.subscriptionClassId,
                params.subscriptionInfo,
                params.campaign,
                params.purchaseTraceId
            )
        } else {
            // Example: with one rebill but a promo original price, showRebill is false and this
            // branch runs; only this dialog receives isOriginalPriceZero.
            navigator.openSubscriptionNewCardDialog(
                params.price,
                params.subscriptionClassId,
                params.subscriptionInfo,
                params.campaign,
                params.isOriginalPriceZero,
                params.purchaseTraceId
            )
        }
    }

    fun onPayByGooglePlayClick() {
        // The in-app method is recorded before the Google Play middleware is set.
        checkoutAnalyticsHelper.setPaymentMethod(PaymentMethod.InApp)
        subscriptionAnalytics.onBuySubscriptionByGooglePlayClick(false)
        googlePlaySubscriptionMiddleware.value = Unit
    }
}
