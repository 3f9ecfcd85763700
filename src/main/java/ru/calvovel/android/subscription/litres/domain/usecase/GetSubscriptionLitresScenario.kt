/*
 * Combines the cached and loading use cases so callers get the cached subscription when there is
 * one and trigger a load only when the cache gives null.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.LitresSubscription

@AllOpen
class GetSubscriptionLitresScenario(
    private val getCurrentCachedLitresSubscriptionUseCase: GetCurrentCachedLitresSubscriptionUseCase,
    private val getCurrentLitresSubscriptionUseCase: GetCurrentLitresSubscriptionUseCase
) {

    // Cached subscription first, loaded one when nothing is cached.
    suspend operator fun invoke(): LitresSubscription? {
       // A null from the cache leads to exactly one load, and a null from that load is returned as
       // is.
       return getCurrentCachedLitresSubscriptionUseCase() ?: getCurrentLitresSubscriptionUseCase()
    }
}
