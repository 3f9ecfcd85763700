/*
 * Requests a book through the repository's collection call and reduces the outcome to Unit or a
 * string resource id that describes the failure. Each failure branch writes a support log line
 * before it returns its message. On success, the collection manager is refreshed before the
 * completion log line is written.
 */
package ru.calvovel.android.get.book.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.model.RequestedArt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.strings.R

class GetBookByBelverexCollectionUseCase(
    private val collectionManager: CollectionManager,
    private val requestBookRepository: RequestBookRepository,
    private val logger: Logger
) {

    suspend operator fun invoke(requestedArt: RequestedArt): Either<Int, Unit> {
        when (val res = requestBookRepository.requestBookAsBelverexCollection(requestedArt.artId)) {
            is Either.Left -> when (val failure = res.value) {

                is NetworkFailure.HttpFailure -> {
                    // HTTP failures are logged with their code and server message, yet every code
                    // leads to the same generic purchase error text.
                    logger.i(
                        "logs4support::", "Fail to get subscription book." +
                                "Code: ${failure.code}, message: ${getErrorMessage(failure)}."
                    )

                    return Either.Left(R.string.purchase_book_unknown_error2)
                }

                is NetworkFailure.NoConnection -> {
                    logger.i(
                        "logs4support::", "Fail to get subscription book. Network unavailable."
                    )

                    return Either.Left(R.string.catalit_failed_connection)
                }

            }

            is Either.Right -> {
                // The refresh runs only after the repository reports success, so a failed request
                // leaves the collection manager untouched here.
                collectionManager.refresh(true)

                logger.i("logs4support::", "Getting subscription book completed for ${requestedArt.artId}")
            }
        }

        // Reached only through the success branch, since each failure branch returns early.
        return Either.Right(Unit)
    }
}
