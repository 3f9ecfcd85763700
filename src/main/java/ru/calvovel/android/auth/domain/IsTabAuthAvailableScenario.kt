/*
 * Decides whether the tab auth screen may be shown, combining an A/B test flag, the start
 * arguments and an app configuration check.
 */
package ru.calvovel.android.auth.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.auth.StartAuthArgs

class IsTabAuthAvailableScenario(
    private val featureEnabledUseCase: AbTestEnabledUseCase,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(startAuthArgs: StartAuthArgs): Boolean {
        // All three must hold, checked left to right with short-circuiting; a null additionalInfo
        // or flag passes, since null != true.
        return featureEnabledUseCase(ABTest.TabAuthScreen) &&
                startAuthArgs.additionalInfo?.isAutoRegPopup != true &&
                appConfigurationProvider.getAppConfiguration().isLitresRus()
    }
}
