/*
 * Screen states for in-book search; every state except Idle carries the query it belongs to.
 */
package ru.calvovel.android.reader.readernew.additional.search.presentation

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit

@Immutable
sealed interface ReaderSearchUiState {
    data object Idle : ReaderSearchUiState
    data class Searching(val query: String) : ReaderSearchUiState
    /**
     * The items and hasMore fields mirror the fields of a SearchBatch.
     */
    data class Results(val query: String, val items: ImmutableList<SearchHit>, val hasMore: Boolean) : ReaderSearchUiState
    data class Empty(val query: String) : ReaderSearchUiState
}
