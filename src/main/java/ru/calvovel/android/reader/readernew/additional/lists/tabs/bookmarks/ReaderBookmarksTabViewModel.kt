/*
 * Holds the bookmarks tab state. It merges the repository's bookmark data with its sync status
 * into one ReaderBookmarksUiState. It forwards refresh and delete requests to the repository and
 * navigation requests to the caller's event sink. Each note becomes a card model that carries the
 * original note as its payload, so delete and navigation act on that same note object.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository

@Stable
internal class ReaderBookmarksTabViewModel(
    private val repository: ReaderListsRepository,
) : ViewModel() {

    /**
     * The combined flow runs only while it is collected and stops 5 s after the last collector
     * leaves. Until the first emission, readers see the empty, non-loading default. Each emission
     * from either source rebuilds every card model.
     */
    val state: StateFlow<ReaderBookmarksUiState> = combine(
        repository.data,
        repository.syncState,
    ) { data, syncState ->
        ReaderBookmarksUiState(
            bookmarks = data.bookmarks.map { it.toUi() }.toImmutableList(),
            isLoading = syncState.bookmarksSyncing,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIPTION_TIMEOUT_MS), ReaderBookmarksUiState())

    fun onPullToRefresh() {
        repository.requestSync()
    }

    fun onDelete(item: BookmarkUiModel) {
        repository.removeBookmark(item.payload)
    }

    fun onClick(
        item: BookmarkUiModel,
        emit: (ReaderListsEvent) -> Unit,
    ) {
        emit(ReaderListsEvent.NavigateToSelection(item.payload))
    }

    private fun ReaderSelectionNote.toUi(): BookmarkUiModel {
        val pointer = startPointer.orEmpty()
        // A negative result gives an empty label. Otherwise the number is shown one higher, so 4
        // becomes "5".
        val pageLabel = repository.nearestPageNum(pointer)
            .takeIf { it >= 0 }
            ?.inc()
            ?.toString()
            .orEmpty()
        val titleLabel = title.orEmpty().ifEmpty {
            repository.nearestText(pointer)
        }
        // The preview prefers the selection text and falls back to getmSelectionNote. If both are
        // null or empty, the preview is an empty string.
        val time = selectionText.orEmpty().ifEmpty { getmSelectionNote().orEmpty() }
        // Without an id, the key joins the pointer and the title. For example, pointer "p12" with
        // a null title gives "p12-".
        return BookmarkUiModel(
            key = this@toUi.id ?: (pointer + "-" + title.orEmpty()),
            chapter = titleLabel,
            pageText = pageLabel,
            preview = time,
            payload = this,
        )
    }

    companion object {
        private const val SUBSCRIPTION_TIMEOUT_MS = 5_000L
    }
}
