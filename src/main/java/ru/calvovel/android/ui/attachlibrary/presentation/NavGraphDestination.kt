/*
 * Acts as a composable screen entry for navigation: invoked with a ComposeScreen, it shows
 * AttachLibraryScreen or ProxyUserScreen depending on kind, and both get the same navigator.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.vpn.presentation.ProxyUserScreen

class NavGraphDestination(
    private val navigator: ComposeFeatureNavigator,
    private val kind: Int
) : @Composable (ComposeScreen) -> Unit {
    // kind 0 shows the attach library screen, anything else the proxy user screen
    @Composable
    override fun invoke(screen: ComposeScreen) {
        when (kind) {
            0 -> {
                // The casts are preconditions: a screen whose type does not match kind makes the
                // cast here, or the ProxyScreen cast below, throw ClassCastException.
                screen as ComposeScreen.AttachLibrary
                AttachLibraryScreen(navigator)
            }
            else -> {
                val args = (screen as ComposeScreen.ProxyScreen).args
                ProxyUserScreen(args, navigator)
            }
        }
    }
}
