/*
 * Turns typed text into search UI states for a book reader. Each query change is trimmed and
 * deduplicated. A blank query gives Idle at once. Any other query waits for a pause, then folds
 * the search use case's batches into Searching, Empty or Results states, merging hits by pointer.
 * onLoadMore calls the load-more use case only while the current state is Results with more
 * pending.
 */
package ru.calvovel.android.reader.readernew.additional.search.presentation

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.LoadMoreSearchResultsUseCase
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.SearchInBookUseCase

@Stable
class ReaderSearchViewModel(
    private val searchInBookUseCase: SearchInBookUseCase,
    private val loadMoreSearchResultsUseCase: LoadMoreSearchResultsUseCase,
) : ViewModel() {

    /**
     * Holds the text exactly as typed; query exposes it untrimmed, while searching works on the
     * trimmed form.
     */
    private val mutableQuery = MutableStateFlow("")

    val query: StateFlow<String> = mutableQuery.asStateFlow()

    /**
     * flatMapLatest cancels the previous query's flow, pending delay included, so typing "ca" then
     * "cat" within the debounce window runs only one search. distinctUntilChanged makes "cat "
     * after "cat" a no-op. Lazily starts collection on the first subscriber and keeps it running
     * in viewModelScope.
     */
    val uiState: StateFlow<ReaderSearchUiState> = mutableQuery
        .map { it.trim() }
        .distinctUntilChanged()
        .flatMapLatest { trimmed ->
            if (trimmed.isEmpty()) {
                flowOf(ReaderSearchUiState.Idle)
            } else {
                flow<ReaderSearchUiState> {
                    // Debounce: if the query changes during this wait, the whole inner flow is
                    // cancelled before any search starts.
                    delay(DEBOUNCE_MS)
                    emitAll(
                        searchInBookUseCase(trimmed)
                            .scan<_, ReaderSearchUiState>(ReaderSearchUiState.Searching(trimmed)) { acc, batch ->
                                when {
                                    // An empty first batch means no hits at all. An empty batch
                                    // after Results only clears hasMore. An empty batch while
                                    // Empty falls through to the last branch and keeps the state.
                                    acc is ReaderSearchUiState.Searching && batch.items.isEmpty() ->
                                        ReaderSearchUiState.Empty(trimmed)

                                    acc is ReaderSearchUiState.Results && batch.items.isEmpty() ->
                                        acc.copy(hasMore = false)

                                    batch.items.isNotEmpty() -> {
                                        // Hits after an Empty state start a fresh list rather than
                                        // merging.
                                        val prevItems = (acc as? ReaderSearchUiState.Results)
                                            ?.items
                                            ?: persistentListOf()
                                        ReaderSearchUiState.Results(
                                            query = trimmed,
                                            items = mergeSearchHits(prevItems, batch.items),
                                            hasMore = batch.hasMore,
                                        )
                                    }

                                    else -> acc
                                }
                            },
                    )
                }
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ReaderSearchUiState.Idle,
        )

    fun onQueryChange(value: String) {
        mutableQuery.value = value
    }

    fun onLoadMore() {
        // Does nothing while Idle, Searching or Empty, so no load request is sent without results
        // on screen.
        val current = uiState.value as? ReaderSearchUiState.Results ?: return
        if (!current.hasMore) return
        viewModelScope.launch {
            loadMoreSearchResultsUseCase()
        }
    }

    // Keeps the first hit for each pointer, preserving the original order.
    private fun mergeSearchHits(
        prev: ImmutableList<SearchHit>,
        incoming: ImmutableList<SearchHit>,
    ): ImmutableList<SearchHit> {
        // These shortcuts return an existing list as is, skipping the map.
        if (prev.isEmpty()) return incoming
        if (incoming.isEmpty()) return prev
        val byPointer = LinkedHashMap<Any, SearchHit>(prev.size + incoming.size)
        for (item in prev) byPointer[item.pointer] = item
        // putIfAbsent keeps the earlier hit for a pointer. For example, prev [A(p1)] and incoming
        // [B(p1), C(p2)] give [A, C].
        for (item in incoming) byPointer.putIfAbsent(item.pointer, item)
        return byPointer.values.toImmutableList()
    }

    private companion object {
        const val DEBOUNCE_MS = 500L
    }
}
