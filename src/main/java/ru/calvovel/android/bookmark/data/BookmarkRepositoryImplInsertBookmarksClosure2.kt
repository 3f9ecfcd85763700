package ru.calvovel.android.bookmark.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain

// Maps the given bookmarks to database entities and stores them in one batch.
internal class BookmarkRepositoryImplInsertBookmarksClosure2(
    private val bookmarks: List<BookBookmarkDomain>,
    private val repository: BookmarkRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    /**
     * All entities are mapped first and then written with a single insertList call, so an empty
     * list still makes that call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val mapper = repository.bookmarkMapper
        val entities = bookmarks.map { mapper.mapBookBookmarkDomainToDatabaseModel(it) }
        repository.bookmarkDao.insertList(entities)
    }
}
