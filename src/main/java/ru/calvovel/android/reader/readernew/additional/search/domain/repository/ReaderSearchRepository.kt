/*
 * Declares a query search that returns a Flow of SearchBatch, and a suspending loadMore.
 */
package ru.calvovel.android.reader.readernew.additional.search.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchBatch

interface ReaderSearchRepository {
    fun search(query: String): Flow<SearchBatch>

    suspend fun loadMore()
}
