/*
 * Supplies a host fragment's composable content: entries from every feature graph, a navigation
 * state rooted at the given screen, and a NavDisplay that shows its current route. It also
 * publishes a Navigator on the host and adds a system back callback that finishes the activity
 * once nothing is left to pop.
 */
package ru.calvovel.android.commons.compose

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import ru.calvovel.android.commons.compose.navigation.AdaptiveDialogSceneStrategy
import ru.calvovel.android.commons.compose.navigation.Navigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.theme.LitresTheme

class NavHostContent(
    private val host: ComposeFeatureHostFragment,
    private val screen: ComposeScreen,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val activity = remember { host.requireActivity() }

        val entries = entryProvider<NavKey> {
            host.featureGraphsProvider.value.getAll(
                host,
                activity
            )
                .forEach {
                    it.invoke(this)
                }
        }

        val widthSizeClass = currentWindowAdaptiveInfo().windowSizeClass
        // Keyed on the window size class so the dialog strategy is rebuilt when the window changes
        // size.
        val dialogStrategy = remember(widthSizeClass) {
            AdaptiveDialogSceneStrategy<NavKey>(widthSizeClass)
        }
        val navigationState = rememberNavigationState(
            screen,
            setOf(screen)
        )
        val navigator = remember(navigationState) {
            Navigator(navigationState)
        }
        // Reassigned on each recomposition, and the back handlers read host.navigator instead of
        // the local, so they use whatever navigator the host holds when they run.
        host.navigator = navigator

        LitresTheme {
            NavDisplay(
                backStack = navigationState.currentRoute?.let {
                    listOf(it)
                } ?: emptyList(),
                onBack = { host.navigator?.back() },
                entryProvider = entries,
                sceneStrategies = listOf(dialogStrategy),
            )
        }

        LaunchedEffect(navigationState, ComposeFeatureHostFragmentOnCreateViewClosure1x1x2x1(navigationState, host))

        LaunchedEffect(Unit, ComposeFeatureHostFragmentOnCreateViewClosure1x1x3x1(host))

        val currentNavigator = host.navigator
        DisposableEffect(currentNavigator) {
            val hostActivity = host.requireActivity()
            val callback =
                hostActivity.onBackPressedDispatcher.addCallback {
                    // A false or null result, including when there is no navigator, means nothing
                    // could be popped, so the activity closes with RESULT_OK.
                    if (host.navigator?.back() != true) {
                        hostActivity.setResult(Activity.RESULT_OK)
                        hostActivity.finish()
                    }
                }
            onDispose {
                callback.remove()
            }
        }

        DisposableEffect(screen) {
            // Runs once each time the screen changes, with an empty Bundle, and does nothing when
            // key is null.
            screen.content.key?.invoke(host.requireActivity(), Bundle(), null)
            onDispose { }
        }
    }
}
