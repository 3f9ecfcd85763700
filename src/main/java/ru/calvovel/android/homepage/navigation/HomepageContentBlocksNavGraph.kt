/*
 * Registers the homepage content blocks screen in a Navigation 3 entry provider, so that key
 * renders the content block list.
 */
package ru.calvovel.android.homepage.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.homepage.ui.block.list.compose.ContentBlockListRoute

fun EntryProviderScope<NavKey>.homepageContentBlocksNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.HomepageContentBlocks>(
        metadata = emptyMap()
    ) {
        // The lambda receives the matched key instance, which is passed to the route with the
        // navigator.
        ContentBlockListRoute(it, composeFeatureNavigator)
    }
}
