/*
 * Turns the reader's lists data into the table-of-contents tab state. Repository data is combined
 * with the set of draft chapter pointers that have changes. Each pair is mapped by toUiState on
 * Dispatchers.Default and exposed as a StateFlow that starts as an empty ReaderTocUiState.
 * toUiState uses currentChapterIndex and countForChapter to mark the current row and attach
 * per-chapter counts. A click only forwards a navigation event.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ReaderListsData
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.utils.stateInWhileSubscribed

@Stable
internal class ReaderTocTabViewModel(
    repository: ReaderListsRepository,
    appContext: Context,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) : ViewModel() {

    /**
     * Resolved once at construction; it titles the single entry added for books that have no table
     * of contents.
     */
    private val startBookLabel: String = appContext.getString(ru.calvovel.android.audio.R.string.start_book)

    @StringRes
    val moreAboutDraftRes = if (isDraftRebrandingEnabledUseCase()) {
        ru.calvovel.android.audio.R.string.ongoing_book_more_about_ongoing
    } else {
        ru.calvovel.android.audio.R.string.draft_bookcard_more_about_draft
    }

    /**
     * A new state is built whenever either flow emits, once both have emitted at least once.
     */
    val state: StateFlow<ReaderTocUiState> = repository.data
        .combine(repository.highlightedDraftChapters) { data, highlighted ->
            toUiState(data, highlighted)
        }
        .flowOn(Dispatchers.Default)
        .stateInWhileSubscribed(
            scope = viewModelScope,
            initialValue = ReaderTocUiState(),
        )

    val draftInfo: StateFlow<DraftInfo?> = repository.draftInfo

    private fun toUiState(data: ReaderListsData, draftChapters: Set<String>): ReaderTocUiState {
        // Without a table of contents, show a single "Start book" entry at the book start.
        val tocItems = if (data.tocItems.isEmpty() && data.startPointer.isNotEmpty()) {
            listOf(ReaderTocItem(data.startPointer, startBookLabel, 0, 1))
        } else {
            data.tocItems
        }
        // Computed on the final list, including the added entry. For pointers A < B < C and a
        // current position between B and C, this gives 1; a position before A gives 0; an empty
        // current pointer gives -1, so no row is current.
        val currentIndex = currentChapterIndex(tocItems, data.currentPointer)
        val items = tocItems
            .mapIndexed { i, item ->
                val next = tocItems.getOrNull(i + 1)
                // The next item's pointer closes this chapter; the last item has no next item, so
                // its counts run to the end of the book.
                val counts = countForChapter(item, next, data.bookmarks, data.quotes)
                // The index in the key keeps keys distinct even when two items share a pointer,
                // and the prefix keeps them apart from the clipped keys.
                TocUiModel(
                    key = "toc:$i:${item.pointer}",
                    item = item,
                    isClipped = false,
                    isCurrent = i == currentIndex,
                    depth = item.depth,
                    pageNumber = item.pageNumber,
                    noteCount = counts.noteCount,
                    quoteCount = counts.quoteCount,
                    bookmarkCount = counts.bookmarkCount,
                    hasChanges = item.pointer in draftChapters,
                )
            }
        // Clipped entries carry no counts and no page number, are never current and are never
        // marked as changed.
        val clippedItems = data.clippedTocItems
            .mapIndexed { i, item ->
                TocUiModel(
                    key = "clipped:$i:${item.pointer}",
                    item = item,
                    isClipped = true,
                    isCurrent = false,
                    depth = item.depth,
                    pageNumber = -1,
                    noteCount = 0,
                    quoteCount = 0,
                    bookmarkCount = 0,
                    hasChanges = false,
                )
            }
        // The tab has content when either list is non-empty, so a book with only clipped entries
        // still shows them.
        return ReaderTocUiState(
            items = items.toImmutableList(),
            clippedItems = clippedItems.toImmutableList(),
            currentIndex = currentIndex,
            hasContent = items.isNotEmpty() || clippedItems.isNotEmpty(),
        )
    }

    /**
     * Holds no state; it only wraps the item in a navigation event and hands that event to the
     * caller's emit.
     */
    fun onTocItemClick(
        item: ReaderTocItem,
        emit: (ReaderListsEvent) -> Unit,
    ) {
        emit(ReaderListsEvent.NavigateToTocItem(item))
    }
}
