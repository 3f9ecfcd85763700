/*
 * Drives the subscription paywall screen from the paywall data passed in Params. Construction
 * reports the opening to analytics, builds a Content state from the paywall fields and calls
 * savePaywallShovedVersionUseCase. After that, the UI's callbacks report clicks and closes to
 * analytics, each with the promo price, and open links through customTabsOpen.
 */
package ru.calvovel.android.subscription.paywall.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.subscription.paywall.analytics.LitresSubscriptionPaywallAnalytics
import ru.calvovel.android.subscription.paywall.domain.SavePaywallShovedVersionUseCase
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallValidData

class LitresSubscriptionPaywallViewModel(
    val params: Params,
    val customTabsOpen: CustomTabsOpen,
    private val analytics: LitresSubscriptionPaywallAnalytics,
    savePaywallShovedVersionUseCase: SavePaywallShovedVersionUseCase
) : BaseViewModel<LitresSubscriptionPaywallUIState>() {

    data class Params(val paywall: LitresSubscriptionPaywallValidData)

    /**
     * This runs once per ViewModel instance, so the opened event is reported once however often
     * the screen observes state.
     */
    init {
        analytics.onPaywallOpened(params.paywall.promoPrice)
        viewModelScope.launch {
            // Each advantage string becomes one item in list order, and actionButtonColor is
            // passed through as backgroundData.
            LitresSubscriptionPaywallUIState.Content(
                title = params.paywall.title,
                forDays = params.paywall.actionText,
                tapOffer = params.paywall.descriptionText,
                advantagesItemList = params.paywall.advantagesList.map { advantage ->
                    LitresSubscriptionPaywallAdvantageItem(text = advantage)
                },
                backgroundData = params.paywall.actionButtonColor
            ).run { setState(this) }
        }
        savePaywallShovedVersionUseCase()
    }

    fun onActionClick() {
        analytics.onPaywallActionClick(params.paywall.promoPrice)
    }

    /**
     * Back press and close click send the same closed event, so analytics cannot tell them apart.
     */
    fun onBackPressed() {
        analytics.onPaywallClosed(params.paywall.promoPrice)
    }

    fun onCloseClick() {
        analytics.onPaywallClosed(params.paywall.promoPrice)
    }

    fun onUrlClick(url: String) {
        customTabsOpen(url)
    }

    /**
     * The screen sees Initial until the coroutine launched in init sets Content.
     */
    override fun createInitialState(): LitresSubscriptionPaywallUIState = LitresSubscriptionPaywallUIState.Initial
}
