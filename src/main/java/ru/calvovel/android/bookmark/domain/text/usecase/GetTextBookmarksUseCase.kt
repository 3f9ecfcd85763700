/*
 * Fetches the bookmarks of one art id from the repository and returns them as a nullable list,
 * logging a debug message when the request fails.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class GetTextBookmarksUseCase(private val repository: BookmarkRepository, private val logger: Logger) {
    suspend operator fun invoke(artId: Long): List<BookBookmarkDomain>? {
        val response = when (val result = repository.requestBookmarks(artId)) {
            is Either.Left -> {
                logger.d("SYNC_BOOKMARK_WORKER_TAG", "Failed with fetch bookmark for book: $artId. Error is ${getErrorMessage(result.value)}")
                // The error is reduced to Unit here, so its details survive only in the log line
                // above and callers see just a missing list.
                Either.Left(Unit)
            }
            is Either.Right -> result
        }
        return response.rightOrNull()
    }

}
