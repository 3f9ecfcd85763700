/*
 * Reports whether the NewPaymentProcess A/B test feature is on, querying AbTestService on every
 * invoke call.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewPaymentProcessEnabledUseCase(private val abTestService: AbTestService) {
    operator fun invoke() = abTestService.isFeatureEnabled(ABTest.NewPaymentProcess)
}
