package ru.calvovel.android.commons.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Content of the main graph's [ComposeScreen.WebView] route. The route carries no url, and the
 * graph's other form (MainBelveToGraph) declares it with an empty body, so nothing is drawn here.
 * backStack is null when the route is not tied to a feature back stack.
 */
@Composable
fun WebViewScreen(screen: ComposeScreen.WebView, backStack: NavBackStack<NavKey>?) {
}
