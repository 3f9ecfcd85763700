/*
 * Adds the proxy screen to a Navigation 3 entry provider, rendering the ComposeScreen.ProxyScreen
 * key through a NavGraphDestination with empty metadata.
 */
package ru.calvovel.android.vpn.presentation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.ui.attachlibrary.presentation.NavGraphDestination

fun EntryProviderScope<NavKey>.proxyNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The content lambda builds a new NavGraphDestination each time it runs, then invokes it with
    // the key.
    entry<ComposeScreen.ProxyScreen>(
        metadata = emptyMap(),
        content = { NavGraphDestination(composeFeatureNavigator, 1).invoke(it) }
    )
}
