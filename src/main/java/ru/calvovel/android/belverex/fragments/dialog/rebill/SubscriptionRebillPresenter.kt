/*
 * Loads the user's saved cards for a subscription, charges a chosen card, or hands off to the
 * navigator's new-card flow. Purchase work runs in a MainScope owned by the presenter. onCreate
 * sets the view reference and onDestroy clears it. Every view callback inside the purchase
 * coroutine uses a null-safe call, so it is skipped once the view is gone.
 */
package ru.calvovel.android.belverex.fragments.dialog.rebill

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.belverex.CardProcessingMiddleware
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.subscription.toCardsRebills
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.AnotherCard
import ru.calvovel.android.core.models.purchase.CardRebill
import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.purchase.Rebill
import ru.calvovel.android.core.models.purchase.toRebillInfo
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.subscription.common.domain.GetUserRebillsForBelverexScenario
import ru.calvovel.android.subscription.common.domain.ProcessRebillBelverexScenario
import kotlin.coroutines.CoroutineContext

class SubscriptionRebillPresenter(
    private val navigator: BelverexNavigator,
    private val getUserRebillsForBelverexScenario: GetUserRebillsForBelverexScenario,
    private val cardProcessingMiddleware: CardProcessingMiddleware,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val processRebillBelverexScenario: ProcessRebillBelverexScenario
) : CoroutineScope {
    private val scope: CoroutineScope = MainScope()
    /**
     * Delegating to the private scope lets the presenter call launch directly.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private var view: SubscriptionRebillView? = null

    fun onAnotherCardClick(
        price: Float, subscriptionClassId: Int,
        campaignId: Long, subscriptionInfo: SubscriptionInfo,
        purchaseTraceId: String
    ) {
        subscriptionAnalytics.onBuySubscriptionByNewCardClick(subscriptionInfo.promo)
        // first throws NoSuchElementException when no Campaign has this id.
        val campaign = Campaign.values().first { it.id == campaignId }
        navigator.openSubscriptionNewCardDialog(
            price, subscriptionClassId, subscriptionInfo, campaign,
            false, purchaseTraceId
        )
    }

    fun onCreate(view: SubscriptionRebillView, subscriptionInfo: SubscriptionInfo) {
        this.view = view
        // The cards are loaded synchronously on the caller's thread, before onCreate returns.
        val savedRebills = getUserRebillsForBelverexScenario(subscriptionInfo).toCardsRebills()
        val rebills = savedRebills.toMutableList<Rebill>()
        // With no saved cards nothing is shown, so the list stays empty and the another-card entry
        // is not offered either.
        if (rebills.isNotEmpty()) {
            rebills.add(AnotherCard)
            view.showSavedCards(rebills)
        }
    }

    fun onDestroy() {
        // cancelChildren stops running purchases but keeps the scope's job active, so this
        // presenter can launch again after a later onCreate.
        coroutineContext.cancelChildren()
        view = null
    }

    fun onRebillClick(
        cardRebill: CardRebill, price: Float,
        subscriptionClassId: Int, campaignId: Long,
        subscriptionInfo: SubscriptionInfo,
        purchaseTraceId: String
    ) {
        subscriptionAnalytics.onBuySubscriptionByRebillClick(subscriptionInfo.promo)

        launch {
            view?.showProgress()
            // For example, a promo subscription binds the card (BIND) instead of charging it again
            // (REBILL).
            val operation =
                if (subscriptionInfo.promo) Operation.BIND else Operation.REBILL
            val result = processRebillBelverexScenario(
                subscriptionInfo, cardRebill.toRebillInfo(), price, subscriptionClassId,
                campaignId, operation, purchaseTraceId
            )
            // The middleware gets the result before the view, so the result is recorded even when
            // the view has already been detached.
            cardProcessingMiddleware.setValue(result)
            view?.setValue(result, campaignId, price)
            view?.hideProgress()
            view?.dismiss()
        }
    }
}
