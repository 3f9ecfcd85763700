/*
 * Shows the bookmarks-and-chapters tab screen either inside a full-height modal bottom sheet or
 * directly inline, depending on the device's display breakpoint. On phones the sheet wraps the
 * shared content view, and both the sheet's own dismiss request and the content's close action end
 * in the callback's close handler. On larger breakpoints the same content view is composed in
 * place with no sheet and a no-op close action. A preview composes the layout with sample data and
 * no-op callbacks.
 */
package ru.calvovel.android.chapterlist.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import ru.calvovel.android.chapterlist.domain.models.ChapterAvailability
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.strings.R

/**
 * Picks the presentation once per composition and passes the bookmark data, chapter data, progress
 * state and callback unchanged to the content view in either branch, so the only differences are
 * the sheet wrapper, the close action and the isFullscreen flag.
 */
@Composable
fun BookmarkAndChapterTabLayout(
    bookmarksData: BookmarksTabLayoutData,
    chaptersData: ChaptersTabLayoutData,
    chaptersLoadingProgressState: State<ImmutableMap<Long, Float>>,
    callback: BookmarkAndChapterCallback,
    title: String,
) {

    val context = LocalContext.current
    // Remembered without keys, so the breakpoint is read on first composition and the chosen
    // branch stays fixed through later recompositions of this call.
    val isPhone = remember { context.getDisplayBreakpoint() == DisplayBreakpoint.PHONE }
    if (isPhone) {
        // Skipping the partially expanded state makes the sheet open straight to full height,
        // which fits the fillMaxSize modifier below.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The close button inside the content uses this callback built from the sheet state, while
        // swipe or outside-tap dismissals reach the close handler directly through
        // onDismissRequest.
        val onBottomSheetCloseClick = rememberBottomSheetCloseClickCallback(
            sheetState = sheetState,
            onDismissRequest = callback.onCloseBookmarkAndChapterTabScreenClicked,
        )
        ModalBottomSheet(
            onDismissRequest = callback.onCloseBookmarkAndChapterTabScreenClicked,
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            containerColor = LitresColors.Transparent,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            BookmarkAndChapterTabContentView(
                onDismissBottomSheetClicked = onBottomSheetCloseClick,
                bookmarksData = bookmarksData,
                callback = callback,
                chaptersData = chaptersData,
                chaptersLoadingProgressState = chaptersLoadingProgressState,
                isFullscreen = true,
                title = title,
            )
        }
    } else {
        // Without a sheet there is nothing to dismiss, so the close action is an empty lambda and
        // the content is told it is not fullscreen.
        BookmarkAndChapterTabContentView(
            onDismissBottomSheetClicked = {},
            bookmarksData = bookmarksData,
            callback = callback,
            chaptersData = chaptersData,
            chaptersLoadingProgressState = chaptersLoadingProgressState,
            isFullscreen = false,
            title = title,
        )
    }
}

/**
 * Composes the layout with no bookmarks, a single downloaded chapter, an empty loading-progress
 * map and callbacks that all do nothing.
 */
@Preview
@Composable
fun BookmarkAndChapterTabLayoutPreview() {
    val data = BookmarksTabLayoutData(
        bookmarks = persistentListOf(),
        isLoading = false,
        targetBookmark = null,
        isRenameBookmarkDialogVisible = false,
    )
    val chapterData = ChaptersTabLayoutData(
        chapters = persistentListOf(
            ChapterUiModel(
                id = -1,
                index = 0,
                title = "Some title",
                durationInSec = 0,
                state = DownloadState.Downloaded,
                isReadyForListen = true,
                isPlaying = false,
                fileSizeInBytes = 101010101,
                availability = ChapterAvailability.Available,
            )
        ),
        isLoading = false,
        indexToScroll = 1,
        draftChapterData = null,
        moreAboutDraftRes = R.string.draft_bookcard_more_about_draft,
    )
    BookmarkAndChapterTabLayout(
        bookmarksData = data,
        chaptersData = chapterData,
        chaptersLoadingProgressState = remember { mutableStateOf(persistentMapOf()) },
        callback = BookmarkAndChapterCallback(
            onRenameBookmarkOpenDialogClicked = {},
            onRenameBookmarkClicked = { _, _ -> },
            onDeleteBookmarkClicked = {},
            onBookmarkClicked = {},
            onCloseRenameDialogClick = {},
            onChapterClick = {},
            onChapterActionClick = {},
            onCloseBookmarkAndChapterTabScreenClicked = {},
            onDownloadWholeBookClicked = {},
            onCancelDownloadWholeBookClicked = {},
            onLearnMoreAboutDraftClicked = {},
            onSelectBookmarksTab = {},
        ),
        title = "Some title",
    )
}
