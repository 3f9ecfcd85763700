/*
 * Turns the activate dialog's payment choices into actions. The balance and Google Play choices
 * push Unit into their middleware, while the card choice opens a dialog through the navigator.
 * Only the card and Google Play paths log an analytics event, each passing false.
 */
package ru.calvovel.android.subscription.fragments.dialog_activate

import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.subscription.BuyByBalanceMiddleware
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator

class ActivateSubscriptionPresener(
    private val navigator: SubscriptionNavigator,
    private val userCardsService: UserCardsService,
    private val buyByBalanceMiddleware: BuyByBalanceMiddleware,
    private val googlePlaySubscriptionMiddleware: GooglePlaySubscriptionMiddleware,
    private val subscriptionAnalytics: SubscriptionAnalytics,
) {
    fun onPayByAccountClick() {
        buyByBalanceMiddleware.setValue(Unit)
    }

    fun onPayByCardClick(price: Int, subscriptionClassId: Int) {
        subscriptionAnalytics.onBuySubscriptionByCardClick(false)
        // With at least one saved card the user gets the rebill dialog, otherwise the new-card
        // dialog; both receive the price, the class id and false.
        if (userCardsService.savedCards.isNotEmpty()) {
            navigator.openSubscriptionRebillDialog(price, subscriptionClassId, false)
        } else {
            navigator.openSubscriptionNewCardDialog(price, subscriptionClassId, false)
        }
    }

    fun onPayByGooglePlayClick() {
        subscriptionAnalytics.onBuySubscriptionByGooglePlayClick(false)
        googlePlaySubscriptionMiddleware.setValue(Unit)
    }
}
