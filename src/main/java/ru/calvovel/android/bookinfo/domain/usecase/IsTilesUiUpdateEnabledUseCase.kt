/*
 * Reports whether the TilesUiUpdate A/B test is enabled by asking the injected AbTestService on
 * each call.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

public class IsTilesUiUpdateEnabledUseCase(
    private val abTestService: AbTestService,
) {
    public operator fun invoke(): Boolean = abTestService.isFeatureEnabled(ABTest.TilesUiUpdate)
}
