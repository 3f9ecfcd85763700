/*
 * Presenter for the rebill dialog. onCreate loads saved cards and sends them, plus a trailing
 * AnotherCard entry, to the view. A saved-card click logs analytics and starts a main-thread
 * coroutine. That coroutine shows progress, processes the rebill, stores the result in
 * cardProcessingMiddleware, hides progress and dismisses the view. onDestroy cancels running work
 * and drops the view, and view calls go through safe calls.
 */
package ru.calvovel.android.subscription.fragments.dialog_rebill

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.network.request.rebils.AnotherCard
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.network.request.rebils.Rebill
import ru.calvovel.android.subscription.CardProcessingMiddleware
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import kotlin.coroutines.CoroutineContext

class RebillSubscriptionPresenter(
    private val navigator: SubscriptionNavigator,
    private val userCardsService: UserCardsService,
    private val cardProcessingMiddleware: CardProcessingMiddleware,
    private val subscriptionAnalytics: SubscriptionAnalytics
) : CoroutineScope {

    /**
     * MainScope runs launched work on the main dispatcher with a supervisor job, so one failing
     * child does not cancel the others.
     */
    private val scope = MainScope()
    private var view: RebillSubscriptionView? = null

    fun onAnotherCardClick(price: Int, subscriptionClassId: Int, isPromo: Boolean) {
        subscriptionAnalytics.onBuySubscriptionByNewCardClick(isPromo)
        navigator.openSubscriptionNewCardDialog(price, subscriptionClassId, isPromo)
    }

    fun onCreate(view: RebillSubscriptionView) {
        this.view = view
        val cards = userCardsService.getSavedCards().toMutableList<Rebill>()
        // With no saved cards the view gets nothing, not even the AnotherCard entry.
        if (cards.isNotEmpty()) {
            cards.add(AnotherCard)
            view.showSavedCards(cards)
        }
    }

    fun onDestroy() {
        // cancelChildren leaves the scope's own job active, so a later onCreate and launch still
        // work.
        coroutineContext.cancelChildren()
        view = null
    }

    fun onRebillClick(rebill: CardRebill, price: Int, subscriptionClassId: Int, isPromo: Boolean) {
        subscriptionAnalytics.onBuySubscriptionByRebillClick(isPromo)
        launch {
            view?.showProgress()
            // The result is published through the middleware rather than returned to the view.
            cardProcessingMiddleware.value = userCardsService.processRebillCard(rebill, price, subscriptionClassId)
            view?.hideProgress()
            view?.dismiss()
        }
    }

    /**
     * Delegates to scope, so the bare launch calls run in MainScope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
