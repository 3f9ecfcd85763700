/*
 * Registers the navigation entry for ComposeScreen.OtsidRedirectDialog, rendering
 * OtsidRedirectScreen with that key's args and the shared ComposeFeatureNavigator.
 */
package ru.calvovel.android.otsiddialog.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.otsiddialog.presentation.OtsidRedirectScreen

fun EntryProviderScope<NavKey>.otsidRedirectNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // The "DialogScene" metadata flag is set to true so scene logic that reads this key can
    // present the entry as a dialog.
    entry<ComposeScreen.OtsidRedirectDialog>(
        metadata = mapOf("DialogScene" to true),
        content = {
            OtsidRedirectScreen(
                args = it.args,
                composeFeatureNavigator = composeFeatureNavigator,
            )
        },
    )
}
