/*
 * Screen states published by BookmarksFragmentViewModel: LoadingState first, then EmptyState when
 * there are no bookmarks, or LoadedState carrying the adapter items.
 */
package ru.calvovel.android.chapterlist.ui.bookmark

import ru.calvovel.android.chapterlist.ui.bookmark.items.BookmarkAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed class BookmarksUIState : UIState {
    data class LoadedState(val data: List<BookmarkAdapterItem>) : BookmarksUIState()
    data object LoadingState: BookmarksUIState()
    data object EmptyState: BookmarksUIState()
}
