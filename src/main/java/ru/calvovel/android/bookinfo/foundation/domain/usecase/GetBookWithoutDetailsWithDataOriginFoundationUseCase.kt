/*
 * Builds a BookWithoutDetailsConfig from the id, default NetworkParams and the given strategy,
 * then asks the repository for the book. The Either it gets back is unwrapped to a nullable
 * BookWithDataOrigin.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import ru.calvovel.android.bookinfo.domain.bookwithoutdetails.BookWithoutDetailsConfig
import ru.calvovel.android.bookinfo.foundation.domain.BookWithoutDetailsFoundationRepository
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetBookWithoutDetailsWithDataOriginFoundationUseCase(
    private val bookWithoutDetailsRepository: BookWithoutDetailsFoundationRepository,
) {
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): BookWithDataOrigin? {
        val result = bookWithoutDetailsRepository.getBookWithoutDetails(
            BookWithoutDetailsConfig.create(
                bookId,
                BookWithoutDetailsConfig.NetworkParams(),
                requestDataStrategy
            )
        )
        // A Right yields its value. A Left yields null, so callers get no error details, only the
        // absence of a book.
        return when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                result.value
                return null
            }
        }
    }
}
