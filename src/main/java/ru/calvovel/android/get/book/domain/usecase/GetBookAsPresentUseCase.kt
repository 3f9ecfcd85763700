/*
 * Requests a book as a present through the repository and turns the outcome into Either, with a
 * string resource id on the left. The book is requested either through the four-book offer or by a
 * subscription token with an offer id. The Type passed in selects both the repository request type
 * and the side effects: token requests send success or error analytics, and four-book requests
 * refresh the cached offer after success. Failures are split into HTTP and no-connection cases,
 * logged with the support prefix, and mapped to user-facing messages.
 */
package ru.calvovel.android.get.book.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.R
import ru.calvovel.android.get.book.data.RequestBookRepositoryImpl.BookAsPresentRequestType
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.analytics.AnalyticsMonetizationType
import ru.calvovel.android.get.book.domain.analytics.TakeBookByTokenAnalytics
import ru.calvovel.android.get.book.domain.model.RequestedArt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

/**
 * UseCase для получении книги в подарок.
 */
class GetBookAsPresentUseCase(
    private val refreshFourthBookOfferCacheUseCase: RefreshFourthBookOfferCacheUseCase,
    private val requestBookRepository: RequestBookRepository,
    private val logger: Logger,
    private val takeBookByTokenAnalytics: TakeBookByTokenAnalytics
) {

    /**
     * Returns Right on success, or a string resource id to show on failure. A token request reports
     * its result to the token analytics; a four-book present refreshes the cached four-book offer.
     */
    suspend operator fun invoke(requestedArt: RequestedArt, type: Type): Either<Int, Unit> {
        val artId = requestedArt.artId

        // The when is exhaustive over the sealed Type, so adding a Type case requires a new
        // repository request mapping here.
        val requestType = when (type) {
            is Type.FourBookPresent -> BookAsPresentRequestType.AsFourBookPresent
            is Type.ByToken -> BookAsPresentRequestType.ByToken(type.offerId)
        }

        return when (val result = requestBookRepository.getBookAsPresent(artId, requestType)) {
            is Either.Left -> {
                // Error analytics fire for both failure kinds, before the failure is classified.
                if (type is Type.ByToken) {
                    takeBookByTokenAnalytics.sendTakeBookByTokenError(type.analyticsMonetizationType)
                }
                when (val networkFailure = result.value) {
                    is NetworkFailure.HttpFailure -> {
                        logger.i(
                            "logs4support:: Get book as present failed." +
                                    "Code: ${networkFailure.code}, message: ${getErrorMessage(networkFailure)}."
                        )
                        // Every HTTP status maps to the same generic message, and the code and
                        // server message reach only the log.
                        Either.Left(R.string.purchase_book_unknown_error2)
                    }

                    is NetworkFailure.NoConnection -> {
                        logger.i("logs4support:: Get book as present failed. Network unavailable.")
                        Either.Left(R.string.catalit_failed_connection)
                    }
                }
            }

            is Either.Right -> {
                // These side effects run only on success, before the completion is logged and
                // Right is returned.
                when (type) {
                    is Type.FourBookPresent -> refreshFourthBookOfferCacheUseCase()
                    is Type.ByToken -> takeBookByTokenAnalytics.sendTakeBookByTokenSuccess(type.analyticsMonetizationType)
                }
                logger.i("logs4support:: Getting book as present completed for $artId")
                Either.Right(Unit)
            }
        }
    }

    /**
     * Sealed, so the when expressions in invoke stay exhaustive without else branches.
     */
    sealed interface Type {
        /**
         * Получить книгу в подарок через Четыре книги.
         */
        object FourBookPresent : Type

        /**
         * Получить книгу в подарок по токену абонемента. [offerId] - идентификатор предложения.
         */
        data class ByToken(
            val offerId: Long,
            val analyticsMonetizationType: AnalyticsMonetizationType
        ) : Type
    }
}
