/*
 * Use case that tells whether the NewOrderDoneScreen A/B test is enabled, by asking AbTestService.
 */
package ru.calvovel.android.checkout.completion.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewOrderDoneScreenEnabledUseCase(
    private val abTestService: AbTestService
) {

    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.NewOrderDoneScreen)
    }
}
