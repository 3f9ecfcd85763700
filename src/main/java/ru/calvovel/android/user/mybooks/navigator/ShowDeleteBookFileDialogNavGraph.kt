/*
 * Registers two navigation entries, one to delete a single book file and one to delete all book
 * files, both rendered with the shared feature navigator and empty metadata.
 */
package ru.calvovel.android.user.mybooks.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import app.mybooks.dialognav.DeleteBookFileDialogContent
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.user.mybooks.presentation.ui.compose.DeleteAllBooksFilesDialog

internal fun EntryProviderScope<NavKey>.showDeleteBookFileDialogNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.DeleteBookFileDialog>(
        metadata = mapOf()
    ) {
        // Builds the content with the navigator, then invokes the result with the entry's key.
        DeleteBookFileDialogContent(navigator = composeFeatureNavigator)(it)
    }
    // Uses nothing from its key; only the navigator is passed.
    entry<ComposeScreen.DeleteAllBooksFilesDialog>(
        metadata = mapOf()
    ) {
        DeleteAllBooksFilesDialog(composeNavigator = composeFeatureNavigator)
    }
}
