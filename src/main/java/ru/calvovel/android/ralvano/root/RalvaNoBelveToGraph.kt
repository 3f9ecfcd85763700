/*
 * Registers the phone-attach screen in a Navigation 3 entry provider.
 */
package ru.calvovel.android.ralvano.root

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.ralvaNoNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Metadata marks this entry with the DialogScene flag.
    entry<ComposeScreen.UserAttach.Phone>(
        metadata = mapOf("DialogScene" to true),
    ) {
        // Builds the screen lambda from the navigator, then invokes it with the entry's key.
        ralvaNoNavLambda(composeFeatureNavigator)(it)
    }
}
