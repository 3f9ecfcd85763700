/*
 * Writes false to the ON_LOGOUT_PROCESS preference key, suspending until the repository call
 * returns.
 */
package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.preferences.data.repository.PreferencesRepository

class ResetLogoutProcessUseCase(
    private val pref: PreferencesRepository
) {
    suspend operator fun invoke() {
        pref.putBoolean("ON_LOGOUT_PROCESS", false)
    }
}
