/*
 * Decides whether the new sequence screen UI is shown by combining an A/B test flag with the app's
 * build type.
 */
package ru.calvovel.android.ui.fragments.sequencefragment.navigation

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class IsNewSequenceScreenUiEnabledUseCase constructor(
    val abTestService: AbTestService,
    val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(): Boolean {
        // Both must hold, so a build whose isDebuggable() is false always gets false; buildType()
        // is only queried when the feature flag is on.
        return abTestService.isFeatureEnabled(ABTest.SequenceScreenNewUi) && appConfigurationProvider.buildType().isDebuggable()
    }
}
