/*
 * Starts loading a detailed book in the caller's coroutine scope and returns a Deferred, so the
 * caller can start other loads alongside it and await them together. The lookup goes to the
 * foundation scenario with the given request strategy and completeness flag. A null result becomes
 * Left(Failure.BookIsNull), and any book becomes Right.
 */
package ru.calvovel.android.bookcard.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.core.models.book.domain.DetailedBookWithDataOrigin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

public class GetBookWithListsAsyncUseCase(
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoWithDataOriginFoundationScenario,
) {

    public sealed class Failure {
        public data object BookIsNull : Failure()
    }

    public suspend operator fun invoke(
        bookId: Long,
        scope: CoroutineScope,
        requestDataStrategy: RequestDataStrategy,
        needValidateForCompleteness: Boolean,
    ): Deferred<Either<Failure, DetailedBookWithDataOrigin>> {
        // With the default async start, the lookup begins at once rather than on await.
        return scope.async {
            val book = getDetailedCardBookInfoFoundationScenario.invoke(
                bookId,
                requestDataStrategy,
                needValidateForCompleteness
            )

            book?.let {
                Either.Right(it)
            } ?: Either.Left(Failure.BookIsNull)
        }
    }
}
