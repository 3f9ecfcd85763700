/*
 * Loads popular tags for one genre on the injected dispatcher and returns only the list from the
 * repository's page.
 */
package ru.calvovel.android.genres.domain.tags

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class RequestPopularTagsByGenreIdUseCase(
    private val repository: TagRepository,
    private val ioDispatcher: CoroutineContext,
) {

    public suspend operator fun invoke(genreId: Long): Either<NetworkFailure, List<TagModel>> =
        withContext(ioDispatcher) {
            // With a null cursor only one page is fetched; Left is returned as is, while on Right
            // just the page's list is rewrapped and the rest of the page is discarded.
            return@withContext when (val result = repository.requestTagByGenreId(
                genreId = genreId,
                cursorPagination = null,
            )) {
                is Either.Left -> result
                is Either.Right -> Either.Right(result.value.list)
            }
        }

}
