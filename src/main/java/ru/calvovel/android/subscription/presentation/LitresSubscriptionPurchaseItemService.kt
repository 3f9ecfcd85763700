/*
 * Builds the top adapter item of the subscription landing screen and chooses which landing state
 * it shows. The suspend method merges the current subscription with the most profitable period
 * data into a TopBlockState, then pairs it with the minimum art count from the use case. The state
 * method depends only on its arguments, checking presence, activity and auto-renewal in that
 * order.
 */
package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionAllArtsMinCountUseCase
import ru.calvovel.android.subscription.domain.models.TopBlockState
import ru.calvovel.android.subscription.domain.models.redesign.TopBlockDelegateItem
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionLandingState

@AllOpen
class LitresSubscriptionPurchaseItemService(
    private val allArtsMinCountUseCase: GetLitresSubscriptionAllArtsMinCountUseCase
) {
    suspend fun getLandingPurchaseItemService(
        currentSubscription: LitresSubscriptionDomain?,
        mostProfitablePeriodSubscription: TopBlockState.TopBlockStateData
    ): DelegateAdapterItem {
        val topBlockState = TopBlockState.of(
            currentSubscription = currentSubscription,
            mostProfitablePeriodSubscription = mostProfitablePeriodSubscription
        )

        return TopBlockDelegateItem(
            state = topBlockState,
            allArtsMinCount = allArtsMinCountUseCase()
        )
    }

    fun getLandingSubscriptionState(
        currentSubscription: LitresSubscriptionDomain?,
        subscriptionPlan: LitresSubscriptionPlanDomain?
    ): LitresSubscriptionLandingState {

        // With no current subscription the result is SUBSCRIPTION_AVAILABLE whether or not the
        // plan has a promo price.
        if (currentSubscription == null && subscriptionPlan?.hasPromoPrice == true)
            return LitresSubscriptionLandingState.SUBSCRIPTION_AVAILABLE

        if (currentSubscription == null)
            return LitresSubscriptionLandingState.SUBSCRIPTION_AVAILABLE

        // An inactive subscription is treated like having none, so buying is offered again.
        if (!currentSubscription.isActive)
            return LitresSubscriptionLandingState.SUBSCRIPTION_AVAILABLE

        // Only an active subscription with auto-renewal enabled reaches ACTIVE_SUBSCRIPTION;
        // active without it gets a prolong offer.
        if (!currentSubscription.isAutoRenewalEnabled)
            return LitresSubscriptionLandingState.PROLONG_AVAILABLE

        return LitresSubscriptionLandingState.ACTIVE_SUBSCRIPTION
    }
}
