/*
 * Runs the post-login steps in one suspend call: it loads news only when the label check allows,
 * then invokes three clearing use cases.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.playersettings.usecase.ClearPlayerSettingsUseCase
import ru.calvovel.android.readeronboarding.domain.ClearSettingsOnboardingDataUseCase

/**
 *  Use case that should be run after any type of Login
 *
 */
class AfterLoginScenario(
    private val loadNewsUseCase: LoadNewsUseCase,
    private val newsNotificationLabelEnabledUseCase: NewsNotificationLabelEnabledUseCase,
    private val clearSelveNixUseCase: ClearSelveNixUseCase,
    private val clearSettingsOnboardingDataUseCase: ClearSettingsOnboardingDataUseCase,
    private val clearPlayerSettingsUseCase: ClearPlayerSettingsUseCase
) {
    /**
     * The steps run one after another in the caller's coroutine, so an exception from any of them
     * stops the rest; a failing news load skips all three clears.
     */
    suspend operator fun invoke() {
        // The three clears below run whether or not this check passes.
        if (newsNotificationLabelEnabledUseCase()) {
            loadNewsUseCase()
        }
        clearSelveNixUseCase()
        clearSettingsOnboardingDataUseCase()
        clearPlayerSettingsUseCase()
    }
}
