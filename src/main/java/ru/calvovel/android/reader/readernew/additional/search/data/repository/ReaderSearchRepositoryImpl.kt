/*
 * Runs a text search through the reader bridge and streams result batches as a cold flow. Each
 * collection starts a search for the trimmed query, filters out stale batches and maps native
 * items to hits. When collection ends for any reason, the bridge search is cancelled. loadMore
 * asks the bridge to resume the current search.
 */
package ru.calvovel.android.reader.readernew.additional.search.data.repository

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import ru.calvovel.android.reader.readernew.additional.search.data.mapper.SearchMapper
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchBatch
import ru.calvovel.android.reader.readernew.additional.search.domain.repository.ReaderSearchRepository
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class ReaderSearchRepositoryImpl(
    private val bridge: ReaderBridge,
) : ReaderSearchRepository {

    override fun search(query: String): Flow<SearchBatch> {
        val trimmed = query.trim()
        // A blank or whitespace-only query starts no search and produces no batches.
        if (trimmed.isEmpty()) return emptyFlow()
        return flow {
            bridge.runSearch(trimmed)
            bridge.searchResults
                    // Batches from a previous `runSearch` may still arrive with the old query; skip them.
                    .filter { it.items.isEmpty() || it.items[0].searchText == trimmed }
                    .collect { native ->
                        emit(SearchBatch(
                            items = native.items.mapNotNull { SearchMapper.toHit(it, bridge) }.toImmutableList(),
                            hasMore = !native.isFull,
                        ))
                    }
        }.onCompletion {
            bridge.cancelSearch()
        }
    }

    override suspend fun loadMore() {
        bridge.resumeSearch()
    }
}
