/*
 * Reports whether foreign card payment is switched on, as decided by the A/B test service for that
 * test.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsForeignCardPaymentEnabledUseCase(private val abTestService: AbTestService) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.ForeignCardPayment)
    }
}
