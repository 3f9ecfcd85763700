/*
 * Shows a two-tab screen of bookmarks and chapters for one book. Both view models come from Koin,
 * keyed by args.bookId. Their flows are collected with lifecycle awareness, and every user action
 * is bundled into one remembered callback. The body then reads the collected states and maps them
 * into layout data for BookmarkAndChapterTabLayout inside LitresTheme.
 */
package ru.calvovel.android.chapterlist.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableMap
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksTabViewModel
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksUiState
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabViewModel
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersUiState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * The navigator is used both by the bookmark and chapter click handlers and for closing the
 * screen. Callers may inject their own view models; the defaults are resolved only when none are
 * passed.
 */
@Composable
public fun BookmarkAndChapterTabScreen(
    args: PlayerChaptersAndBookmarksArgs,
    bookmarksViewModel: BookmarksTabViewModel = koinViewModel<BookmarksTabViewModel> {
        // The book id is handed to the Koin factory, so the bookmarks view model is built for this
        // book.
        parametersOf(args.bookId)
    },
    chaptersViewModel: ChaptersTabViewModel = koinViewModel<ChaptersTabViewModel> {
        parametersOf(args.bookId)
    },
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // This holds the bookmarks state. An empty BookmarksUiState() is shown until the flow emits,
    // and collection pauses while the lifecycle is below STARTED.
    val selectedTabState: State<BookmarksUiState> =
        bookmarksViewModel.uiState.collectAsStateWithLifecycle(initialValue = BookmarksUiState())
    val chaptersUiState: State<ChaptersUiState> =
        chaptersViewModel.uiState.collectAsStateWithLifecycle(initialValue = ChaptersUiState())
    // No initial value is given, so this reads the flow's current value directly. The result is a
    // map of Long keys to Float values, passed on as chaptersLoadingProgressState.
    val chaptersDownloadState =
        chaptersViewModel.chaptersDownloadState.collectAsStateWithLifecycle()

    // remember has no keys, so the callback is built only on first composition. If the view models
    // or the navigator are replaced later, it keeps the first instances.
    val callback: BookmarkAndChapterCallback = remember {
        // Most entries are bound method references on the view models. Bookmark and chapter clicks
        // go through handler objects that also hold the navigator.
        BookmarkAndChapterCallback(
            onRenameBookmarkOpenDialogClicked = bookmarksViewModel::onRenameOpenDialogClick,
            onRenameBookmarkClicked = bookmarksViewModel::onRenameClick,
            onDeleteBookmarkClicked = bookmarksViewModel::onDeleteClick,
            onBookmarkClicked = BookmarkClickHandler(bookmarksViewModel, composeFeatureNavigator),
            onCloseRenameDialogClick = bookmarksViewModel::onCloseRenameDialogClick,
            onChapterClick = ChapterClickHandler(chaptersViewModel, composeFeatureNavigator),
            onChapterActionClick = chaptersViewModel::onActionClick,
            onCloseBookmarkAndChapterTabScreenClicked = composeFeatureNavigator::popBackStackOrClose,
            onDownloadWholeBookClicked = chaptersViewModel::onDownloadWholeBookClicked,
            onCancelDownloadWholeBookClicked = chaptersViewModel::onCancelDownloadWholeBookClicked,
            onLearnMoreAboutDraftClicked = chaptersViewModel::onDraftClick,
            onSelectBookmarksTab = bookmarksViewModel::onSelectBookmarksTab
        )
    }

    LitresTheme {
        BookmarkAndChapterTabScreenBody(
            selectedTabState = selectedTabState,
            chaptersUiState = chaptersUiState,
            chaptersDownloadState = chaptersDownloadState,
            callback = callback
        )
    }
}

/**
 * Builds both tabs' data from the current states on every composition and shows the tab layout;
 * the title is the chapters' title.
 */
@Composable
private fun BookmarkAndChapterTabScreenBody(
    selectedTabState: State<BookmarksUiState>,
    chaptersUiState: State<ChaptersUiState>,
    chaptersDownloadState: State<ImmutableMap<Long, Float>>,
    callback: BookmarkAndChapterCallback,
) {
    // The State objects are passed down unread, so .value is read here. That makes only this body
    // recompose when either state changes.
    val bookmarks = selectedTabState.value
    val chapters = chaptersUiState.value
    BookmarkAndChapterTabLayout(
        bookmarksData = BookmarksTabLayoutData(
            bookmarks.bookmarks,
            bookmarks.isLoading,
            bookmarks.targetBookmark,
            bookmarks.isRenameBookDialogVisible
        ),
        chaptersData = ChaptersTabLayoutData(
            chapters.chapterList,
            chapters.isLoading,
            chapters.playingItemIndex,
            chapters.draftChapterData,
            chapters.moreAboutDraftRes
        ),
        chaptersLoadingProgressState = chaptersDownloadState,
        callback = callback,
        title = chapters.title,
    )
}
