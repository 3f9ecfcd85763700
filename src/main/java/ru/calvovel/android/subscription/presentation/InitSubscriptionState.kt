/*
 * Loads subscription plans in a coroutine and turns the outcome into screen state: Fail when the
 * load fails, otherwise handleSuccessLoading with the plans. An initial load first runs the
 * refresh scenario. A load after a successful purchase also reports an issued-subscription event.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.events.SubscriptionIssuedEvent
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPriceRepository

fun LitresSubscriptionViewModel.initSubscriptionState(
    initialLoading: Boolean = false,
    fromSuccessPurchase: Boolean = false,
    hasPromoPrice: Boolean = false,
) {
    viewModelScope.launch {
        if (initialLoading) {
            // This is awaited before the plans are fetched, because both steps run in this one
            // coroutine.
            refreshSubscriptionsScenario()
        }
        when (val result = oldPlansUseCase()) {
            LitresSubscriptionPriceRepository.Result.Fail -> {
                screenState.value = LitresSubscriptionScreenState.Fail
            }
            is LitresSubscriptionPriceRepository.Result.Success -> {
                handleSuccessLoading(result.litresSubscriptions, fromSuccessPurchase, initialLoading)
                if (fromSuccessPurchase) {
                    // Nothing is tracked when there is no best-priced plan.
                    result.litresSubscriptions.bestPricedPlan?.let {
                        analytics.track(SubscriptionIssuedEvent(it.duration, it.bestPrice, hasPromoPrice))
                    }
                }
            }
        }
    }
}
