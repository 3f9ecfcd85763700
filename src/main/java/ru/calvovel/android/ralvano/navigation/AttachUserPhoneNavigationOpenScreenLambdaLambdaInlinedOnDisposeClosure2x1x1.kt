/*
 * Disposal result that shows the bottom navigation and mini player again, doing nothing without a
 * controller.
 */
package ru.calvovel.android.ralvano.navigation

import androidx.compose.runtime.DisposableEffectResult

class AttachUserPhoneNavigationOpenScreenLambdaLambdaInlinedOnDisposeClosure2x1x1(
    val navigation: AttachUserPhoneNavigation
) : DisposableEffectResult {
    override fun dispose() {
        navigation.bottomNavigationVisibilityController()?.showBottomNavAndMiniPlayer()
    }
}
