/*
 * Fetches the popular arts for one tag, or for several tags at once. Both overloads switch to the
 * injected dispatcher and return each outcome as an Either value. The list overload starts one
 * async per tag that calls the single-tag overload, then awaits them all. Results keep the input
 * order, and a failed Either for one tag sits beside the successes for the others.
 */
package ru.calvovel.android.genres.domain.tags

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.tags.TagTypeFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestTopArtsByTagIdUseCase(private val tagRepository: TagRepository,
                                   private val ioDispatcher: CoroutineContext) {

    /**
     * Passes a null cursor and unwraps the returned CursorPage to its list, so a success carries
     * only the items of the single page the repository returns.
     */
    suspend operator fun invoke(tagId: Long): Either<NetworkFailure, List<BookInfoDomain>> {
        return withContext(ioDispatcher) {
            tagRepository.requestArtsByTagId(tagId, TagTypeFoundation.POPULAR, null).map { it.list }
        }
    }

    /**
     * An empty tags list yields an empty result without any request.
     */
    suspend operator fun invoke(tags: List<TagModel>):
            List<Either<NetworkFailure, Pair<TagModel, List<BookInfoDomain>?>>> {
        return withContext(ioDispatcher) {
            // Requests the top arts of every tag in parallel
            tags.map { tag ->
                async {
                    invoke(tag.id).map { Pair(tag, it) }
                }
            }.awaitAll()
        }
    }
}
