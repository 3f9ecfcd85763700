/*
 * Shows the bookmarks and chapters tab content in bottom sheet form. It passes every parameter
 * unchanged to BookmarkAndChapterTabContentView and always sets bottomSheet to true. The tab index
 * arrives as a read-only State, so the selection cannot be changed from here.
 */
package app.chapterlist.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterCallback
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabContentView
import ru.calvovel.android.chapterlist.ui.compose.BookmarksTabLayoutData
import ru.calvovel.android.chapterlist.ui.compose.ChaptersTabLayoutData

/**
 * The suppressed lint check concerns this composable having no Modifier parameter.
 */
@Composable
@Suppress("ModifierMissing")
private fun BookmarkTabSheetContent(
    onDismiss: () -> Unit,
    bookmarksTabLayoutData: BookmarksTabLayoutData,
    callback: BookmarkAndChapterCallback,
    chaptersTabLayoutData: ChaptersTabLayoutData,
    tabIndexState: State<Int>,
    sheetTitle: String
) {
    BookmarkAndChapterTabContentView(
        onDismiss = onDismiss,
        bookmarksTabLayoutData = bookmarksTabLayoutData,
        callback = callback,
        chaptersTabLayoutData = chaptersTabLayoutData,
        tabIndexState = tabIndexState,
        bottomSheet = true,
        sheetTitle = sheetTitle
    )
}
