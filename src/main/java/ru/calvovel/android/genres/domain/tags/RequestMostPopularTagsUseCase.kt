/*
 * Loads popular tags on the injected dispatcher and returns only the list from the repository's
 * page.
 */
package ru.calvovel.android.genres.domain.tags

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class RequestMostPopularTagsUseCase(
    private val repository: TagRepository,
    private val ioDispatcher: CoroutineContext,
) {

    public suspend operator fun invoke(): Either<NetworkFailure, List<TagModel>> = withContext(ioDispatcher) {
        // A null cursor is passed, so only one page is requested; a Left failure passes through
        // unchanged, and any other page data is dropped.
        return@withContext when (val result = repository.requestTags(cursorPagination = null)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.value.list)
        }
    }

}
