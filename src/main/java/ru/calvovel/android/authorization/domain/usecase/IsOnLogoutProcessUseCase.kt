package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

/**
 * True while a logout runs: the stored ON_LOGOUT_PROCESS flag, which the relogin scenario sets
 * before it restarts the app and ResetLogoutProcessUseCase clears, or a logout held by the
 * in-memory auth status.
 */
class IsOnLogoutProcessUseCase(
    private val preferencesRepository: PreferencesRepository,
    private val authStatusHolder: AuthStatusHolder,
) {
    operator fun invoke(): Boolean =
        preferencesRepository.getBoolean("ON_LOGOUT_PROCESS", false) || authStatusHolder.isLogoutInProgress()
}
