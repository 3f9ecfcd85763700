/*
 * Drives a book's bookmark screen. It starts in LoadingState, fetches the book's bookmarks off the
 * main thread, and publishes either EmptyState or LoadedState with one adapter item per bookmark.
 * It subscribes to BookmarkManager at construction and unsubscribes in onCleared. Removals and
 * renames made through the manager, including those this class requests, come back as a fresh
 * reload. User actions either emit one-shot events for the fragment (popup menu, rename dialog,
 * toast) or call the manager and the playback use case directly.
 */
package ru.calvovel.android.chapterlist.ui.bookmark

import android.view.View
import java.util.Date
import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.domain.usecase.GetBookmarkListUseCase
import ru.calvovel.android.chapterlist.ui.bookmark.items.BookmarkAdapterItem
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.helpers.BookmarkTimeUtil
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.additional.BookmarkManager
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase

class BookmarksFragmentViewModel(
    private val bookId: Long,
    private val getBookmarkListUseCase: GetBookmarkListUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookmarkManager: BookmarkManager,
    private val playChapterUseCase: PlayChapterUseCase,
    private val appNavigator: AppNavigator,
    private val appAnalytics: AppAnalytics,
    private val currentTimeProvider: CurrentTimeProvider
) : BaseViewModel<BookmarksUIState>() {

    // Reloads the list whenever a bookmark is removed or renamed
    private val bookmarkManagerDelegate = object : BookmarkManager.Delegate {
        // The bookId argument is not compared with this screen's book, so any removal the manager
        // reports triggers a reload.
        override fun onBookmarkRemoved(bookId: Long, bookmark: Bookmark) {
            loadBookmarks()
        }

        override fun onBookmarkStartAdd(bookId: Long, bookmark: Bookmark) {
        }

        override fun onBookmarkAdded(bookId: Long, bookmark: Bookmark) {

        }

        override fun onBookmarksChanged(bookId: Long, bookmarks: List<Bookmark>) {

        }

        override fun onBookmarkRenamed(bookId: Long, bookmark: Bookmark) {
            loadBookmarks()
        }
    }

    init {
        loadBookmarks()
        bookmarkManager.addDelegate(bookmarkManagerDelegate)
    }

    private suspend fun loadBookmarksInternal() {
        val data = getBookmarkListUseCase(bookId)
            .map { BookmarkAdapterItem(it) }
        // An empty result from the use case maps to EmptyState, so LoadedState is only published
        // with at least one item.
        if (data.isEmpty()) {
            setState(BookmarksUIState.EmptyState)
        } else {
            setState(BookmarksUIState.LoadedState(data))
        }
    }

    fun loadBookmarks() {
        launch(coroutineDispatcherProvider.io()) {
            loadBookmarksInternal()
        }
    }

    fun onBookmarkClick(bookmark: Bookmark) {
        appAnalytics.trackEvent(
            "Player",
            "Jump to bookmark", ""
        )
        // The player is opened only after playChapterUseCase returns, because both calls run in
        // order inside one coroutine.
        launch(coroutineDispatcherProvider.ui()) {
            playChapterUseCase.invoke(bookId, bookmark.chapterIndex, bookmark.second)
            appNavigator.openPlayer()
        }
    }

    override fun onCleared() {
        super.onCleared()
        bookmarkManager.removeDelegate(bookmarkManagerDelegate)
    }

    fun onDeleteClick(bookmark: Bookmark) {
        appAnalytics.trackEvent(
            "Player",
            "Remove bookmark", ""
        )
        // The list is not updated here; it refreshes when the manager reports the removal through
        // onBookmarkRemoved.
        bookmarkManager.removeBookmark(bookmark)
    }

    fun onPopupMenuClick(bookmark: Bookmark, anchor: View) {
        launch {
            shootEvent(BookmarkEvents.ShowPopupMenu(bookmark, anchor))
        }
    }

    fun onRenameOpenDialogClick(bookmark: Bookmark){
        appAnalytics.trackEvent(
            "Player",
            "Edit bookmark", ""
        )
        launch {
            shootEvent(BookmarkEvents.ShowRenameBookmarkDialog(bookmark))
        }
    }

    /**
     * Returns false and shows a toast for a blank or whitespace-only title, leaving the bookmark
     * unchanged; true means a rename was handed to the manager.
     */
    fun onRenameClick(title: String, bookmark: Bookmark): Boolean {
        return if (title.isBlank()) {
            launch {
                shootEvent(BookmarkEvents.ShowToast(R.string.bookmark_edit_enter_title))
            }
            false
        } else {
            // The copy keeps every other field and stamps lastUpdate with the current time from
            // currentTimeProvider, formatted by BookmarkTimeUtil.
            val updatedBookmark = bookmark.toBuilder()
                .setTitle(title)
                .setLastUpdate(BookmarkTimeUtil.formatTime(Date(currentTimeProvider.getCurrentTime())))
                .build()
            bookmarkManager.renameBookmark(updatedBookmark)
            true
        }
    }

    override fun createInitialState(): BookmarksUIState {
        // The state stays LoadingState until the first load launched in init publishes EmptyState
        // or LoadedState.
        return BookmarksUIState.LoadingState
    }
}
