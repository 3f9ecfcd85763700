/*
 * Returns the repository's flow of bookmark lists for one art id; the call does not suspend, and
 * each emission is a whole list.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain

class SubscribeOnBookBookmarksUseCase(private val repository: BookmarkRepository) {
    operator fun invoke(artId: Long): Flow<List<BookBookmarkDomain>> = repository.subscribeOnBookBookmarkByArtId(artId)
}
