/*
 * Decides whether the shortened DravaZo list flow is on. Either its A/B test flag or global
 * subscription availability is enough.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

public class IsShortennedDravaZoListFlowEnabledScenario(
    private val abTestService: AbTestService,
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase,
) {
    public operator fun invoke(): Boolean {
        // Because of ||, the subscription use case runs only when the A/B flag is off.
        return abTestService.isFeatureEnabled(ABTest.ShortennedDravaZoListFlow) ||
                isSubscriptionInGlobalAvailableUseCase.invoke()
    }
}
