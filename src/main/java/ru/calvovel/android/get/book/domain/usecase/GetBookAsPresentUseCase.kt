package ru.calvovel.android.get.book.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.R
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.model.RequestedArt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * UseCase для получении книги в подарок.
 */
class GetBookAsPresentUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val offersManager: LTOffersManager,
    private val requestBookRepository: RequestBookRepository,
    private val logger: Logger
) {

    /**
     * Returns Right on success, or a string resource id to show on failure. Error code 101064 also
     * counts as success.
     */
    suspend operator fun invoke(requestedArt: RequestedArt, type: Type): Either<Int, Unit> {
        val artId = requestedArt.artId

        // This is true only when the app configuration has isListen set and the art is a Book that
        // is not audio.
        val isAudiobook = appConfigurationProvider.appConfiguration.isListen && requestedArt is RequestedArt.Book && !requestedArt.isAudio

        // FourBookPresent sends -1 as the campaign id. ByBelverex sends its offerId.
        val campaignId = when (type) {
            is Type.FourBookPresent -> -1L
            is Type.ByBelverex -> type.offerId
        }

        val result = requestBookRepository.getBookAsPresent(artId, isAudiobook, campaignId)
        return when (result) {
            is Either.Left -> {
                when (val networkFailure = result.value) {
                    is CatalitNetworkFailure.CodeFailure -> {
                        when (networkFailure.errorCode) {
                            // This return leaves invoke directly, so it skips the failure log and
                            // the error mapping below.
                            101064 ->{
                                logger.i("logs4support:: Getting book as present completed for $artId")
                                return Either.Right(Unit)
                            }
                            // Only the four-book flow clears its stored offer here. Both flows
                            // then fall through to the failure log and to an error message.
                            CANT_FOUND_CAMPAIGN_FOR_YOUR_OFFER -> {
                                if (type is Type.FourBookPresent) {
                                    offersManager.clearFourBookOffer()
                                }
                            }
                            else -> {
                            }
                        }
                        logger.i(
                            "logs4support:: Get book as present failed." +
                                    "Code: ${networkFailure.errorCode}, message: ${networkFailure.errorMessage}."
                        )
                        // 101061 and 101062 share one message. Any code not listed gets the
                        // generic add-art message.
                        val errorResource = when (networkFailure.errorCode) {
                            101061, 101062 -> R.string.four_book_error_art
                            INVALID_ART_TYPE, TRYING_TO_TAKE_GIFT_FROM_EXCLUSIVE_BOOKS, CANT_FOUND_CAMPAIGN_FOR_YOUR_OFFER -> R.string.purchase_book_unknown_error2
                            YOU_NEED_ACTIVE_OFFER -> R.string.four_book_no_active_offers
                            ART_IS_TOO_EXPENSIVE -> R.string.four_book_error_expensive
                            else -> R.string.four_book_error_add_art
                        }
                        Either.Left(errorResource)
                    }

                    is CatalitNetworkFailure.NoConnection -> {
                        logger.i("logs4support:: Get book as present failed. Network unavailable.")
                        Either.Left(R.string.catalit_failed_connection)
                    }
                }
            }

            is Either.Right -> {
                logger.i("logs4support:: Getting book as present completed for $artId")
                Either.Right(Unit)
            }
        }
    }

    sealed interface Type {
        /**
         * Получить книгу в подарок через Четыре книги.
         */
        object FourBookPresent : Type

        /**
         * Получить книгу в подарок в рамках абонемента. [offerId] - идентификатор абонемента.
         */
        data class ByBelverex(val offerId: Long) : Type
    }

    private companion object {
        const val INVALID_ART_TYPE = 101063
        const val ART_IS_TOO_EXPENSIVE = 101068
        const val TRYING_TO_TAKE_GIFT_FROM_EXCLUSIVE_BOOKS = 101300
        const val CANT_FOUND_CAMPAIGN_FOR_YOUR_OFFER = 103000
        const val YOU_NEED_ACTIVE_OFFER = 101066
    }
}
