/*
 * Asks the repository for the text-to-speech edition of a book and reduces the result to Either,
 * with a string resource id on failure. Server error codes are inspected: one code is treated like
 * success, a few get specific messages, and the rest fall back to a generic error. A missing
 * connection gets its own message. Every outcome is logged with the support prefix.
 */
package ru.calvovel.android.get.book.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.R
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * UseCase для получении книги ссинтезумой речью.
 */
internal class GetTtsBookUseCase(
    private val requestBookRepository: RequestBookRepository,
    private val logger: Logger
) {

    suspend operator fun invoke(bookId: Long): Either<Int, Unit> {
        val result = requestBookRepository.requestTtsBook(bookId)
        return when (result) {
            is Either.Left -> {
                when (val networkFailure = result.value) {
                    is CatalitNetworkFailure.CodeFailure -> {
                        when (networkFailure.errorCode) {
                            // Error code 101064 is reported exactly as a success, with the same
                            // log line. The return exits invoke directly rather than yielding a
                            // value to the outer when.
                            101064 ->{
                                logger.i("logs4support:: Getting book as tts completed for $bookId")
                                return Either.Right(Unit)
                            }
                            else -> {
                                logger.i(
                                    "logs4support:: Fail get book as tts." +
                                            "Code: ${networkFailure.errorCode}, message: ${networkFailure.errorMessage}."
                                )
                                // For example, 101062 yields tts_get_error_invalid_art and 101284
                                // yields redirect_error_book_id. Any unlisted code gets
                                // purchase_book_unknown_error2.
                                val errorResource = when (networkFailure.errorCode) {
                                    101061, 101062 -> R.string.tts_get_error_invalid_art
                                    101284 -> R.string.redirect_error_book_id
                                    else -> R.string.purchase_book_unknown_error2
                                }
                                Either.Left(errorResource)
                            }

                        }
                    }
                    is CatalitNetworkFailure.NoConnection -> {
                        logger.i("logs4support:: Fail get book as tts. Network unavailable.")
                        Either.Left(R.string.catalit_failed_connection)
                    }
                }
            }

            is Either.Right -> {
                logger.i("logs4support:: Getting book as tts completed for $bookId")
                Either.Right(Unit)
            }
        }
    }
}
