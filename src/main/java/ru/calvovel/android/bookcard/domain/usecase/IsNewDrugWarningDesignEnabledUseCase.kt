/*
 * Enables the new drug-warning design only outside the isLitresGlobal configuration, and only when
 * the NewDrugsWarning A/B test is on.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider

public class IsNewDrugWarningDesignEnabledUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val abTestService: AbTestService,
) {
    public operator fun invoke(): Boolean {
        // Because && short-circuits, the A/B service is not queried in a global configuration.
        return !appConfigurationProvider.appConfiguration.isLitresGlobal &&
                abTestService.isFeatureEnabled(ABTest.NewDrugsWarning)
    }
}
