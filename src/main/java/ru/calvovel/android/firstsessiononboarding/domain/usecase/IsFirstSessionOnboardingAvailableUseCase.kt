/*
 * Decides whether the first-session onboarding may be shown.
 */
package ru.calvovel.android.firstsessiononboarding.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences

class IsFirstSessionOnboardingAvailableUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val preferences: LTPreferences,
) {

    /**
     * The result is false on an e-ink configuration, and otherwise true only while both stored
     * flags are true. true is passed as the default for both keys.
     */
    operator fun invoke(): Boolean =
       !appConfigurationProvider.isEink && preferences.run {
            getBoolean("LitresApp.FIRST_START_UPDATED", true) &&
                    getBoolean("FIRST_SESSION_ONBOARDING_AVAILABLE", true)
        }
}
