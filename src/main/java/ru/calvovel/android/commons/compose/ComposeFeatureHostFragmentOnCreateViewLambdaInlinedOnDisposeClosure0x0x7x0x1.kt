/*
 * Cleanup that runs when a Compose disposable effect leaves composition: it clears the fragment's
 * navigator, then shows or hides the bottom navigation and mini player according to
 * bottomNavWasShowed.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.runtime.DisposableEffectResult

internal class ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x7x0x1(
    private val fragment: ComposeFeatureHostFragment
) : DisposableEffectResult {
    override fun dispose() {
        fragment.navigator = null

        // When bottomNavController holds null, neither branch changes anything.
        if (fragment.bottomNavWasShowed) {
            fragment.bottomNavController.value?.showBottomNavAndMiniPlayer()
        } else {
            fragment.bottomNavController.value?.hideBottomNavAndMiniPlayer()
        }
    }
}
