/*
 * Restarts the app and clears the ON_LOGOUT_PROCESS preference, but only when logout is not on
 * splash and the current activity is not in background.
 */
package ru.calvovel.android.authorization.domain.toplevel

import kotlinx.coroutines.CoroutineScope

internal class ReloginUserScenarioLogoutAndRestartAppClosure2(
    private val isLogoutOnSplash: Boolean,
    private val scenario: ReloginUserScenario
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (isLogoutOnSplash) return
        if (scenario.accountDependencyProvider.currentActivityNotInBackground()) {
            scenario.appNavigator.restartApp()
            // The flag is cleared only after a restart; otherwise it is left unchanged.
            scenario.preferencesRepository.putBoolean("ON_LOGOUT_PROCESS", false)
        }
    }
}
