/*
 * Undoes a Compose disposable effect when it leaves composition: it detaches the fragment's
 * navigation listener, clears the fragment's controller reference, then restores bottom navigation
 * and mini player visibility.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

internal class ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x2x0x1(
    private val controller: NavHostController,
    private val fragment: ComposeFeatureHostFragment,
) : DisposableEffectResult {

    override fun dispose() {
        controller.removeOnDestinationChangedListener(fragment.navigationListener)
        fragment.navController = null
        // Visibility follows the saved bottomNavWasShowed flag; with no bottom nav controller,
        // nothing changes.
        if (fragment.bottomNavWasShowed) {
            fragment.bottomNavController?.showBottomNavAndMiniPlayer()
        } else {
            fragment.bottomNavController?.hideBottomNavAndMiniPlayer()
        }
    }
}
