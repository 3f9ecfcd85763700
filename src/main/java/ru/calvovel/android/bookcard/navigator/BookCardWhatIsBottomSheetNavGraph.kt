/*
 * Registers the "what is" bottom sheet as a Navigation 3 entry keyed by its ComposeScreen
 * destination.
 */
package ru.calvovel.android.bookcard.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.bookcard.presentation.ui.compose.BookCardWhatIsBottomSheet
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.bookCardWhatIsBottomSheetNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // The whole destination key is passed as info, so the sheet reads its content from the key.
    entry<ComposeScreen.BookCardWhatIsBottomSheet> { destination ->
        BookCardWhatIsBottomSheet(
            composeNavigator = composeFeatureNavigator,
            info = destination,
        )
    }
}
