/*
 * Bundles every event handler of the bookmark and chapter tab screen into one value. Bookmark
 * handlers receive the BookmarkListItem and chapter handlers the ChapterUiModel. The rename
 * handler also takes a String before the item.
 */
package ru.calvovel.android.chapterlist.ui.compose

import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel

/**
 * Because this is a data class, two instances are equal only when each handler is equal, which for
 * lambdas means the same instance.
 */
data class BookmarkAndChapterCallback(
    val onRenameBookmarkOpenDialogClicked: (BookmarkListItem) -> Unit,
    val onRenameBookmarkClicked: (String, BookmarkListItem) -> Unit,
    val onDeleteBookmarkClicked: (BookmarkListItem) -> Unit,
    val onBookmarkClicked: (BookmarkListItem) -> Unit,
    val onCloseRenameDialogClick: () -> Unit,
    val onChapterClick: (ChapterUiModel) -> Unit,
    val onChapterActionClick: (ChapterUiModel) -> Unit,
    val onCloseBookmarkAndChapterTabScreenClicked: () -> Unit,
    val onDownloadWholeBookClicked: () -> Unit,
    val onCancelDownloadWholeBookClicked: () -> Unit,
    val onLearnMoreAboutDraftClicked: () -> Unit,
    val onSelectBookmarksTab: () -> Unit
)
