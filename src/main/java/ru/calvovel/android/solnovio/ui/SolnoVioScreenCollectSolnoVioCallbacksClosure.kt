/*
 * Wraps a navigator as a no-argument function whose call asks the navigator to pop its back stack
 * or close.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure(
    private val navigator: ComposeFeatureNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStackOrClose()
    }
}
