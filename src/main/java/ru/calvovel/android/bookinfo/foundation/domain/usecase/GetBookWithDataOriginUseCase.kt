package ru.calvovel.android.bookinfo.foundation.domain.usecase

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Use case for fetching a book along with its data origin.
 *
 * @property bookRepository Repository responsible for retrieving book data.
 */
class GetBookWithDataOriginUseCase(private val bookRepository: BookRepository) {

    /**
     * Suspended function to fetch a book by its ID and request data strategy.
     *
     * @param bookId ID of the book to be fetched.
     * @param requestDataStrategy Strategy for requesting data.
     * @return The BookWithDataOrigin on success or null if failed.
     */
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): BookWithDataOrigin? =
        when (val response = bookRepository.getBook(bookId, requestDataStrategy)) {
            is Either.Left -> {
                // Every Left collapses to null here, so callers cannot tell failure kinds apart.
                // Use invokeWithFailure when the reason matters; it returns the same repository
                // result unchanged.
                val failure = response.value
                null
            }
            is Either.Right -> {
                // Returned as is, with the data origin kept. GetBookUseCase later keeps only its
                // book.
                response.value
            }
        }

    /**
     * Suspended function to fetch a book by its ID and request data strategy.
     *
     * @param bookId ID of the book to be fetched.
     * @param requestDataStrategy Strategy for requesting data.
     * @return Either a successful BookWithDataOrigin or a RequestDataFailure.
     */
    suspend fun invokeWithFailure(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): Either<RequestDataFailure, BookWithDataOrigin> =
        bookRepository.getBook(bookId, requestDataStrategy)

}
