package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider

/**
 * This use case checks if test is enabled only for debug builds
 */
internal class IsNewSaleButtonsAbTestEnabledUseCase(
    private val abTestService: AbTestService,
    private val appConfiguration: AppConfigurationProvider
) {

    /**
     * True only when both the A/B test flag is on and the build type is debuggable, so release
     * builds never see the new sale buttons.
     */
    operator fun invoke(): Boolean =
        abTestService.isFeatureEnabled(ABTest.NewSaleButtons)
                && appConfiguration.buildType().isDebuggable()
}
