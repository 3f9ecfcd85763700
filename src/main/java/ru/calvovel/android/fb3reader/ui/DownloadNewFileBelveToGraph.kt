/*
 * Registers the new-file screen and the new-draft-file dialog as navigation entries that share one
 * feature navigator.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.downloadNewFileNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Each entry takes its book id from the navigation key, and the screen also takes the key's
    // theme.
    entry<ComposeScreen.DownloadNewFileScreen> {
        DownloadNewFileScreen(
            composeNavigator = composeFeatureNavigator, bookId = it.bookId, theme = it.theme
        )
    }

    entry<ComposeScreen.DownloadNewDraftFileDialog> {
        // The view model comes from the dialog's default Koin lookup.
        DownloadNewDraftFileDialog(
            bookId = it.bookId,
            composeNavigator = composeFeatureNavigator
        )
    }
}
