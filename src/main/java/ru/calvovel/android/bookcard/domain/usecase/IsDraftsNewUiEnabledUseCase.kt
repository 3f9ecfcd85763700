/*
 * Answers whether the DraftsNewUi feature is enabled by asking the A/B test service each time it
 * is invoked.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsDraftsNewUiEnabledUseCase(
    private val abTestService: AbTestService,
) {

    operator fun invoke() = abTestService.isFeatureEnabled(ABTest.DraftsNewUi)
}
