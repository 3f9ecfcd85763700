/*
 * Disposal result for AuthNavigation's screen effect; on dispose it shows the bottom navigation
 * and mini player, if the activity supports that.
 */
package ru.calvovel.android.auth.navigation

import androidx.compose.runtime.DisposableEffectResult

class AuthNavigationOpenScreenLambdaLambdaInlinedOnDisposeClosure2x1x1(
    private val navigation: AuthNavigation
) : DisposableEffectResult {

    override fun dispose() {
        navigation.bottomNavigationVisibilityController()?.showBottomNavAndMiniPlayer()
    }

}
