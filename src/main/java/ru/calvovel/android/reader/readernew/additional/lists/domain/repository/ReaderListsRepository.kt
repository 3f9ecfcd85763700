/*
 * Defines the contract that the reader's lists screen relies on. It exposes observable state as
 * StateFlows, quotes as a revision plus a snapshot, and page-position lookups. It also has
 * handlers that apply reader events, actions that sync, remove bookmarks, and recolor or remove
 * quotes, and text and file-name builders for exporting quotes.
 */
package ru.calvovel.android.reader.readernew.additional.lists.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsHeaderInfo
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsSyncState
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ReaderListsData
import ru.calvovel.android.reader.readernew.contract.ReaderEvent
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

interface ReaderListsRepository {
    val data: StateFlow<ReaderListsData>
    val draftInfo: StateFlow<DraftInfo>
    val highlightedDraftChapters: StateFlow<Set<String>>
    val syncState: StateFlow<ListsSyncState>
    val header: StateFlow<ListsHeaderInfo>

    /**
     * Quotes come as an Int revision flow paired with the pull-style quotesSnapshot, rather than
     * as a flow of lists.
     */
    val quotesRevision: StateFlow<Int>

    fun quotesSnapshot(): List<ReaderSelectionNote>

    /**
     * Both lookups accept a null pointer but must still return a non-null text or page number.
     */
    fun nearestText(pointer: String?): String
    fun nearestPageNum(pointer: String?): Int

    fun applyShowLists(event: ReaderEvent.ShowLists)
    fun applyRefreshLists(event: ReaderEvent.RefreshLists)
    fun applyRefreshToc()

    fun requestSync()
    fun removeBookmark(note: ReaderSelectionNote)
    fun changeQuoteColor(color: SelectionMenuChangeColorView.SelectionColor, note: ReaderSelectionNote)
    fun removeQuote(note: ReaderSelectionNote)

    fun exportQuotesText(): String
    fun exportQuotesFileName(): String
}
