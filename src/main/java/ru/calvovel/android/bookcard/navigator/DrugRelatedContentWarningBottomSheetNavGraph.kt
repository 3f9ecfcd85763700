/*
 * Registers the drug-related content warning bottom sheet as a Navigation 3 entry for its
 * ComposeScreen key.
 */
package ru.calvovel.android.bookcard.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.bookcard.presentation.ui.compose.DrugRelatedContentWarningBottomSheet
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.drugRelatedContentWarningBottomSheetNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.DrugRelatedContentWarningBottomSheet> {
            // Only the key's text field reaches the sheet; the rest of the key is not passed on.
            destination ->
        DrugRelatedContentWarningBottomSheet(
            text = destination.text,
            composeNavigator = composeFeatureNavigator,
        )
    }
}
