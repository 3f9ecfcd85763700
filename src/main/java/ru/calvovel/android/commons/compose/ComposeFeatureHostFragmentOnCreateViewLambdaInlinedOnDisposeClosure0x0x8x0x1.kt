/*
 * Cleanup for a Compose disposable effect tied to one screen: when that screen leaves composition,
 * it asks the app navigator to show the proxy if necessary.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.core.navigator.ComposeScreen

internal class ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x8x0x1(
    private val screen: ComposeScreen,
    private val fragment: ComposeFeatureHostFragment
) : DisposableEffectResult {
    override fun dispose() {
        // Screens not flagged usableUnderProxy are disposed with no side effect.
        if (screen.usableUnderProxy) {
            fragment.appNavigator.showProxyIfNecessary()
        }
    }
}
