/*
 * Refreshes a book from the network, then loads its offer information and returns both together,
 * or a failure naming the stage that failed. The fetched book is passed to the creator, which
 * builds the input for the offer scenario. Because of this order, the offer request is never made
 * when the book fetch fails.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class UpdateBookAndOfferInfoUseCase(
    private val getDetailedCardBookInfoScenario: GetDetailedCardBookInfoFoundationScenario,
    private val getDravaZoFullInfoScenario: GetDravaZoFullInfoScenario,
    private val dravaZoBookInfoImplCreator: DravaZoBookInfoImplCreator,
) {
    /**
     * UpdateArtFailure means the book fetch returned nothing. UpdateArtOffersFailure means the
     * offer scenario returned Left, and that scenario's own error value is discarded.
     */
    sealed class Failure {
        data object UpdateArtFailure : Failure()
        data object UpdateArtOffersFailure : Failure()
    }

    /**
     * dravaZoFullInfo is null only in the interim value built before the offer fetch; a returned
     * Right always has it set.
     */
    data class Result(
        val detailedBookDomain: DetailedBookDomain,
        val dravaZoFullInfo: DravaZoFullInfo?,
    )

    suspend operator fun invoke(bookId: Long): Either<Failure, Result> {
        /**
         * When the book is missing, the function returns early with that Left, and the interim
         * Result is never built.
         */
        val bookInfo = when (val bookInfoEither = getBookInfoEither(bookId)) {
            is Either.Left -> return bookInfoEither
            is Either.Right -> Result(bookInfoEither.value, null)
        }

        val dravaZoInfo = dravaZoBookInfoImplCreator.create(bookInfo.detailedBookDomain)
        val dravaZoFullInfo = getDravaZoFullInfoScenario(
            dravaZoInfo,
            GetDravaZoFullInfoScenario.Source.UPDATE_BOOK_AND_OFFER,
            BookDataOrigin.Remote
        )

        /**
         * The offer data is attached by copying the interim Result, so its detailed book stays
         * unchanged.
         */
        return when (dravaZoFullInfo) {
            is Either.Left -> Either.Left(Failure.UpdateArtOffersFailure)
            is Either.Right -> Either.Right(bookInfo.copy(dravaZoFullInfo = dravaZoFullInfo.value))
        }
    }

    /**
     * The scenario is asked with FORCE_NETWORK. A null result becomes UpdateArtFailure, and any
     * non-null book becomes Right.
     */
    private suspend fun getBookInfoEither(bookId: Long): Either<Failure.UpdateArtFailure, DetailedBookDomain> =
        getDetailedCardBookInfoScenario(bookId, RequestDataStrategy.FORCE_NETWORK)
            ?.let { Either.Right(it) }
            ?: Either.Left(Failure.UpdateArtFailure)
}
