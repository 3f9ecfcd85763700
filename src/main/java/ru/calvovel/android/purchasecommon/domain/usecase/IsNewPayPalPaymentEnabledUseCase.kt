package ru.calvovel.android.purchasecommon.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

/**
 *  Use case for checking if new paypal payment is enabled
 */
class IsNewPayPalPaymentEnabledUseCase(
    private val abTestService: AbTestService
) {
    /**
     * Evaluated on each call rather than stored, so the result follows the ABTest.NewPayPal flag
     * value the service reports at that moment.
     */
    operator fun invoke(): Boolean =
        abTestService.isFeatureEnabled(ABTest.NewPayPal)
}
