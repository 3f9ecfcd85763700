/*
 * Hides the view model's banner when an active subscription is emitted while the banner is shown.
 */
package ru.calvovel.android.homepage.ui.block.list

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain

internal class SubscriptionBannerCollector(
    private val model: ContentBlockListViewModel
) : FlowCollector<LitresSubscriptionDomain?> {
    override suspend fun emit(value: LitresSubscriptionDomain?) {
        // Null or inactive values change nothing, and this collector only ever turns the banner
        // off.
        if (model.shouldShowBannerFlow.value && value?.isActive == true) {
            model.shouldShowBannerState.emit(false)
        }
    }
}
