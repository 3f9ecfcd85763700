/*
 * Backs a book's bookmarks tab by streaming its audio bookmarks into UI state, letting the user
 * jump to, rename or delete one, and logging analytics for each action. Two coroutines launched at
 * construction fill shared fields: one collects bookmarks, sorts them, and keeps both an id-keyed
 * map of domain objects and list items in uiStateFlow; the other loads detailed book info once.
 * The jump and delete handlers look up the domain bookmark by the id of the list item the UI hands
 * back. Detailed analytics events need that book info, so they are dropped until it has loaded.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.usecase.GetFlowAudioBookmarksUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.RemoveAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.RenameAudioBookmarkUseCase
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalytics
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.getArtTypeWithPdf
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class BookmarksTabViewModel(
    private val bookId: Long,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val playChapterUseCase: PlayChapterUseCase,
    private val appAnalytics: AppAnalytics,
    private val bookmarksAndChaptersAnalytics: BookmarksAndChaptersAnalytics,
    private val getDetailedBookInfoWithServerBookSourceScenario: GetDetailedBookInfoWithServerBookSourceScenario,

    private val getFlowAudioBookmarksUseCase: GetFlowAudioBookmarksUseCase,
    private val removeAudioBookmarkUseCase: RemoveAudioBookmarkUseCase,
    private val renameAudioBookmarkUseCase: RenameAudioBookmarkUseCase
) : ViewModel() {

    /**
     * Null until the second init coroutine finishes, or for good if the scenario returns null;
     * trackBookmarkEvent sends nothing while it is null.
     */
    private var detailedBook: DetailedBookDomain? = null

    /**
     * The domain bookmarks of the shown list by id; the UI hands back [BookmarkListItem]s.
     */
    private var bookmarksById: Map<String, AudioBookmarkDomain> = emptyMap()

    /**
     * Changed only through update, so each copy is applied atomically against the latest state.
     */
    private val uiStateFlow = MutableStateFlow(BookmarksUiState())

    val uiState: Flow<BookmarksUiState> = uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // When the use case returns null nothing is collected and the state keeps its initial
            // value. Sorting by chapter then position turns (ch 2, 10 s), (ch 1, 300 s), (ch 1, 5
            // s) into ch 1 at 5 s, ch 1 at 300 s, ch 2 at 10 s.
            getFlowAudioBookmarksUseCase.invoke(bookId)?.collect { bookmarks ->
                // Ordered by chapter, then by position inside the chapter
                val sortedBookmarks = bookmarks.sortedWith(
                    compareBy(
                        AudioBookmarkDomain::chapterIndex,
                        AudioBookmarkDomain::positionInSeconds
                    )
                )
                // Each emission replaces the whole map; with duplicate ids, associateBy keeps the
                // last bookmark in sorted order.
                bookmarksById = sortedBookmarks.associateBy(AudioBookmarkDomain::id)
                uiStateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        bookmarks = sortedBookmarks.map { it.toListItem() }.toImmutableList()
                    )
                }
            }
        }

        // Runs alongside the bookmark collector, so clicks made before it returns are logged
        // without the detailed event.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            detailedBook = getDetailedBookInfoWithServerBookSourceScenario.invoke(
                bookId,
                RequestDataStrategy.CACHE_OR_NETWORK
            )
        }
    }

    /**
     * Tab selection has no bookmark, so no position is sent.
     */
    fun onSelectBookmarksTab() {
        trackBookmarkEvent(
            "player_contents_click_bookmarks",
            null
        )
    }

    /**
     * An id missing from the latest map means a stale item, and the click is ignored with no
     * analytics. The screen closes only after playChapterUseCase returns on the UI dispatcher, and
     * the Int position is widened to Long for it.
     */
    fun onBookmarkClick(item: BookmarkListItem, closeBookmarkScreen: () -> Unit) {
        val bookmark = bookmarksById[item.id] ?: return
        appAnalytics.trackEvent(ANALYTIC_CATEGORY, "Jump to bookmark", "")
        trackBookmarkEvent(
            "player_bookmarks_click_bookmark",
            positionInSeconds = bookmark.positionInSeconds
        )

        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            playChapterUseCase.invoke(
                bookId,
                bookmark.chapterIndex,
                bookmark.positionInSeconds.toLong()
            )

            closeBookmarkScreen()
        }
    }

    /**
     * The dialog flag and target are set together, so onCloseRenameDialogClick clears both in one
     * step.
     */
    fun onRenameOpenDialogClick(bookmark: BookmarkListItem) {
        appAnalytics.trackEvent(ANALYTIC_CATEGORY, "Edit bookmark", "")

        uiStateFlow.update { state ->
            state.copy(
                isRenameBookDialogVisible = true,
                targetBookmark = bookmark
            )
        }
    }

    fun onCloseRenameDialogClick() {
        uiStateFlow.update { state ->
            state.copy(
                isRenameBookDialogVisible = false,
                targetBookmark = null
            )
        }
    }

    /**
     * Uses the list item's id directly, without the map lookup. The event is logged right after
     * launching, whatever the rename's outcome.
     */
    fun onRenameClick(title: String, bookmark: BookmarkListItem) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            renameAudioBookmarkUseCase.invoke(bookmark.id, title)
        }

        trackBookmarkEvent(
            "player_bookmarks_click_rename",
            positionInSeconds = bookmark.positionInSeconds
        )
    }

    /**
     * The domain object from the map, not the list item, is handed to the remove use case.
     */
    fun onDeleteClick(item: BookmarkListItem) {
        val bookmark = bookmarksById[item.id] ?: return
        appAnalytics.trackEvent(ANALYTIC_CATEGORY, "Remove bookmark", "")
        trackBookmarkEvent(
            "player_bookmarks_click_delete",
            positionInSeconds = bookmark.positionInSeconds
        )

        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            removeAudioBookmarkUseCase.invoke(bookmark)
        }
    }

    /**
     * Sends the book's hub id and the art type name from getArtTypeWithPdf together with the event
     * and optional position.
     */
    private fun trackBookmarkEvent(
        eventName: String,
        positionInSeconds: Int?
    ) {
        detailedBook?.let { book ->
            with(bookmarksAndChaptersAnalytics) {
                trackBookmarksAndChaptersEvent(
                    eventName,
                    book.hubId,
                    book.getArtTypeWithPdf().nameParam,
                    positionInSeconds
                )
            }
        }
    }

    /**
     * chapterNumber is the one-based label, so chapterIndex 0 shows as chapter 1.
     */
    private fun AudioBookmarkDomain.toListItem() = BookmarkListItem(
        id = id,
        positionInSeconds = positionInSeconds,
        title = title,
        chapterNumber = chapterIndex + 1,
        chapterIndex = chapterIndex,
    )

    /**
     * Category shared by the jump, edit and remove events sent through appAnalytics.
     */
    private companion object {
        const val ANALYTIC_CATEGORY = "Player"
    }
}
