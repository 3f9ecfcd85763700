/*
 * Loads one page of popular tags on the injected dispatcher and returns the whole CursorPage, not
 * just its list, unlike the other tag use cases.
 */
package ru.calvovel.android.genres.domain.tags

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPage
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationModel
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class RequestPopularTagsUseCase(
    private val repository: TagRepository,
    private val ioDispatcher: CoroutineContext,
) {

    public suspend operator fun invoke(
        cursorPagination: CursorPaginationModel?,
    ): Either<NetworkFailure, CursorPage<TagModel>> = withContext(ioDispatcher) {
        // The cursor, null included, goes to the repository unchanged, and its Either, failure or
        // page, is returned as is.
        return@withContext repository.requestTags(
            cursorPagination = cursorPagination,
        )
    }

}
