/*
 * Presents the DAO's entity-list flow as a flow of domain bookmarks. It stays cold, and each
 * collect subscribes afresh to the underlying flow through a BookBookmarkByArtIdCollector that
 * maps every emitted list.
 */
package ru.calvovel.android.bookmark.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

internal class BookmarkRepositoryImplSubscribeOnBookBookmarkByArtIdInlinedMapClosure(
    val flow: Flow<List<BookmarkEntity>>,
    val repository: BookmarkRepositoryImpl
) : Flow<List<BookBookmarkDomain>> {

    override suspend fun collect(collector: FlowCollector<List<BookBookmarkDomain>>) {
        flow.collect(
            BookBookmarkByArtIdCollector(
                collector,
                repository
            )
        )
    }
}
