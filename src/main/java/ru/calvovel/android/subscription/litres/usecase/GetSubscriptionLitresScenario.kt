/*
 * Resolves the Litres subscription cache-first. The cached use case is asked first, and only when
 * it returns null does the loading use case run. That result is returned as is, even when it is
 * null.
 */
package ru.calvovel.android.subscription.litres.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.LitresSubscription

@AllOpen
class GetSubscriptionLitresScenario(
    val getCurrentCachedLitresSubscriptionUseCase: GetCurrentCachedLitresSubscriptionUseCase,
    val getCurrentLitresSubscriptionUseCase: GetCurrentLitresSubscriptionUseCase
) {
    suspend operator fun invoke(): LitresSubscription? {
        val cachedSubscription = getCurrentCachedLitresSubscriptionUseCase()
        if (cachedSubscription != null) {
            return cachedSubscription
        }
        // No cached subscription, load it
        return getCurrentLitresSubscriptionUseCase()
    }
}
