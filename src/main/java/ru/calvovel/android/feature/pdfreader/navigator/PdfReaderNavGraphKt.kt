/*
 * Registers the PDF reader's two Compose destinations in a Navigation 3 entry provider, mapping
 * each screen key to its composable.
 */
package ru.calvovel.android.feature.pdfreader.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreen
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarksScreen

fun EntryProviderScope<NavKey>.pdfReaderNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The reader screen receives the whole args of its key, while the bookmark list below needs
    // only the book id; both share the navigator passed in.
    entry<ComposeScreen.PdfReader> { screen ->
        PdfReaderScreen(
            pdfBookData = screen.args,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
    entry<ComposeScreen.PdfBookmarkList> { screen ->
        BookmarksScreen(
            bookId = screen.bookId,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
