/*
 * Asks AbTestService whether the IsTopUpByNewPurchaseProcess test is enabled on every invocation
 * and returns that flag.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsTopUpByNewPurchaseProcessEnabledUseCase(private val abTestService: AbTestService) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.IsTopUpByNewPurchaseProcess)
    }
}
