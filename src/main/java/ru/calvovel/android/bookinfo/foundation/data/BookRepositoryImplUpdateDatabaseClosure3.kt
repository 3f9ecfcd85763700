/*
 * Saves one book card and its related data locally by running several save tasks at once in the
 * caller's coroutine scope and folding their results into one Either. The class is itself a
 * suspend function of CoroutineScope, holding the repository and book for the call.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookRepositoryImplUpdateDatabaseClosure3(
    private val repository: BookRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Either<*, *> {

    // Runs all save tasks concurrently; the first Left result is returned, otherwise Right(Unit).
    override suspend fun invoke(scope: CoroutineScope): Either<*, *> {
        // Results keep list order, so if saveRightOwners and saveLinkedBooks both return Left, the
        // saveRightOwners one is returned. A null mapper result counts as success and skips the
        // book update. If a task throws instead of returning Left, awaitAll throws and no Either
        // is returned.
        return listOf(
            scope.async { repository.bookMapper.map(book)?.let { repository.updateBookInLocalDataSource(it) } ?: Either.Right(Unit) },
            scope.async { repository.saveAlternativeVersions(book) },
            scope.async { repository.saveRightOwners(book) },
            scope.async { repository.saveSyncedBooks(book) },
            scope.async { repository.saveLinkedBooks(book) },
            scope.async { repository.saveSequenceInfoTask(book) },
            scope.async { repository.saveBookIdToOperatorSubscriptionId(book) },
            scope.async { repository.saveArtTagTask(book) },
            scope.async { repository.saveArtToGenreTask(book) },
            scope.async { repository.artFoldersLocalDataSource.update(book); Either.Right(Unit) }
        ).awaitAll()
            .firstOrNull { it is Either.Left } ?: Either.Right(Unit)
    }
}
