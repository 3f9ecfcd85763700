/*
 * Reads a book's rating along with its title from the repository as an Either, with an
 * SQLException on the left. The suspend invoke is the single path to the data. Both Java variants
 * launch it in a coroutine and turn the Either into exactly one of two callbacks, and the shorter
 * variant uses the application-wide scope.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.BookRatingModel
import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either

@StabilityInferred(parameters = 0)
class GetBookRatingUseCase(
    private val bookRatingRepository: BookRatingRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(bookId: Long): Either<SQLException, BookRatingModel> =
        bookRatingRepository.getBookRatingWithTitle(bookId)

    /**
     * Loads the rating on the io dispatcher and delivers the result on the ui dispatcher.
     */
    @Deprecated(message = "Only for Java-calls")
    fun invokeFromJava(
        scope: CoroutineScope,
        bookId: Long,
        onSuccess: (rating: BookRatingModel) -> Unit,
        onError: (error: SQLException) -> Unit
    ) {
        scope.launch(coroutineDispatcherProvider.io()) {
            (this@GetBookRatingUseCase(bookId)).let { result ->
                withContext(coroutineDispatcherProvider.ui()) {
                    // Left calls onError and Right calls onSuccess; if the scope is cancelled
                    // before this point, neither callback runs.
                    when (result) {
                        is Either.Left -> onError(result.value)
                        is Either.Right -> onSuccess(result.value)
                    }
                }
            }
        }
    }

    /**
     * Supplies the application scope, so the load is not cancelled along with any narrower caller
     * scope; onSuccess accepts null, but this path only passes non-null models.
     */
    @Deprecated(message = "Only for Java-calls")
    fun invokeFromJava(
        bookId: Long,
        onSuccess: (rating: BookRatingModel?) -> Unit,
        onError: (error: SQLException) -> Unit
    ) = invokeFromJava(
        scope = applicationScopeProvider.applicationScope,
        bookId = bookId,
        onSuccess = onSuccess,
        onError = onError
    )
}
