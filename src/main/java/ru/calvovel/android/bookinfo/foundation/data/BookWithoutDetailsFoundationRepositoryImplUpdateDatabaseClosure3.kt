package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.requestdata.domain.RequestDataFailure

/**
 * Runs the ten database update steps for one book at once inside the caller's scope and folds
 * their outcomes into a single Either.
 */
internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseClosure3(
    private val repository: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem,
) : suspend (CoroutineScope) -> Either<RequestDataFailure, Unit> {

    /**
     * Each async shares the given scope, so a thrown failure cancels the remaining siblings
     * through that scope.
     */
    override suspend fun invoke(scope: CoroutineScope): Either<RequestDataFailure, Unit> {
        // awaitAll waits for all ten jobs; results keep argument order, so the first Left found
        // is the earliest-listed failed step, not the earliest to fail in time. If a job throws
        // instead of returning Left, awaitAll rethrows and no Either is returned.
        val results = awaitAll(
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x1(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x2(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x3(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x4(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x5(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x6(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x7(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x8(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x9(repository, book)),
            scope.async(block = BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x10(repository, book)),
        )
        // The first failed update wins; success only if every update succeeded
        @Suppress("UNCHECKED_CAST")
        return (results.firstOrNull { it is Either.Left<*> } ?: Either.Right(Unit)) as Either<RequestDataFailure, Unit>
    }
}
