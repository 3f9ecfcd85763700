/*
 * Registers the URL decoder destination with the Navigation 3 entry provider, so the
 * UrlDecoderScreen key shows that screen using the given navigator.
 */
package ru.calvovel.android.customdebug.urlencoder

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

public fun EntryProviderScope<NavKey>.urlDecoderNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.UrlDecoderScreen> {
        UrlDecoderScreen(composeNavigator = composeFeatureNavigator)
    }
}
