/*
 * Registers the WebView screen in an entry provider scope and draws it with WebViewScreen, passing
 * no back stack.
 */
@file:JvmName("MainBelveToGraphKt")

package ru.calvovel.android.commons.compose.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.mainNavGraph() {
    entry<ComposeScreen.WebView> {
        WebViewScreen(screen = it, backStack = null)
    }
}
