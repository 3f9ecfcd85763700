/*
 * Receives entity lists from the DAO flow, maps each entity in order through the repository's
 * BookmarkMapper, and forwards the resulting domain list to the wrapped downstream collector.
 */
package ru.calvovel.android.bookmark.data

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

internal class BookBookmarkByArtIdCollector(
    val flowCollector: FlowCollector<List<BookBookmarkDomain>>,
    val repository: BookmarkRepositoryImpl
) : FlowCollector<List<BookmarkEntity>> {
    override suspend fun emit(value: List<BookmarkEntity>) {
        val mapper = repository.bookmarkMapper
        flowCollector.emit(value.map { mapper.mapDatabaseModelToBookBookmarkDomain(it) })
    }
}
