/*
 * Registers the navigation entry for the book-became-paid dialog, which is rendered with the
 * feature navigator and the book id carried by the screen key.
 */
package ru.calvovel.android.user.mybooks.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.user.mybooks.presentation.ui.compose.BookBecamePaidDialog

internal fun EntryProviderScope<NavKey>.showBookBecamePaidDialogNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Empty metadata, unlike the cloud info dialog entry.
    entry<ComposeScreen.BookBecamePaidDialog>(
        metadata = mapOf()
    ) {
        BookBecamePaidDialog(composeNavigator = composeFeatureNavigator, bookId = it.bookId)
    }
}
