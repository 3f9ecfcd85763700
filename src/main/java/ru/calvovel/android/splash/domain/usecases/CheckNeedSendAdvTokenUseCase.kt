/*
 * Decides whether the advertising token should be sent by combining a store check, a configuration
 * check and a launch counter kept in preferences.
 */
package ru.calvovel.android.splash.domain.usecases

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.preferences.LTPreferences

class CheckNeedSendAdvTokenUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val prefs: LTPreferences
) {
    // Counts launches until the threshold is reached; from then on the token is sent
    private fun countForSendingAaid() : Boolean {
        val launches = prefs.getInt(PREF_AAID_SENDING_COUNTER, 1)
        val needToSend = launches >= MIN_LAUNCHES_FOR_SENDING_AAID
        return if (needToSend) {
            needToSend
        } else {
            prefs.putInt(PREF_AAID_SENDING_COUNTER, launches + 1)
            needToSend
        }
    }

    operator fun invoke() : Boolean {
        // Because && short-circuits, the launch counter only advances when the store and
        // configuration checks both pass.
        return appConfigurationProvider.appStore != AppStore.HUAWEI
                && !appConfigurationProvider.getAppConfiguration().isReadFree
                && countForSendingAaid()
    }

    companion object {
        private const val MIN_LAUNCHES_FOR_SENDING_AAID = 7
        private const val PREF_AAID_SENDING_COUNTER = "ru.calvovel.android.PREF_AAID_SENDING_COUNTER"
    }
}
