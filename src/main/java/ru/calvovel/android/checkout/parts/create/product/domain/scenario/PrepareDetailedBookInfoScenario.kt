/*
 * Checks whether a book can be bought and returns either the refreshed book or the reason it
 * cannot be bought. It loads the book with FORCE_NETWORK and rejects owned books that are not
 * webtoons. A TTS audiobook is swapped for its linked book, and that book is reloaded by hubId.
 * The reloaded book is then checked for a shop ban and then user age, in that order. Each failure
 * returns Either.Left with a Failure case, and success returns Either.Right.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.scenario

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.checkout.domain.usecases.BookSatisfyUserAgeUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class PrepareDetailedBookInfoScenario(
    private val fullBookInfoScenario: GetFullDetailedBookInfoScenario,
    private val detailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val satisfyUserAgeUseCase: BookSatisfyUserAgeUseCase,
    private val analytics: AppAnalytics,
    private val logger: Logger
) {

    /**
     * Each case is a singleton object, and its toString gives a fixed name of the form Failure.X.
     */
    @Parcelize
    sealed class Failure : Parcelable {
        object BookIsAlreadyOwned : Failure() {
            override fun toString(): String = "Failure.BookIsAlreadyOwned"
        }

        object BookBannedInShop : Failure() {
            override fun toString(): String = "Failure.BookBannedInShop"
        }

        object BookRequestError : Failure() {
            override fun toString(): String = "Failure.BookRequestError"
        }

        object BookNotSatisfyUserAge : Failure() {
            override fun toString(): String = "Failure.BookNotSatisfyUserAge"
        }
    }

    suspend operator fun invoke(bookId: Long): Either<Failure, DetailedBookDomain> {
        val book = fullBookInfoScenario(
            bookId = bookId,
            requestDataStrategy = RequestDataStrategy.FORCE_NETWORK
        ) ?: return Either.Left(Failure.BookRequestError)

        // Owned webtoons are not rejected here and go on to the refresh, ban and age checks.
        if (book.isMine && !book.isWebtoon) {
            return Either.Left(Failure.BookIsAlreadyOwned)
        }

        // A TTS audiobook is bought through its linked text book
        var bookToBeRefreshed = if (book.isTtsAudioBook) {
            // If linkedTtsBook is null, the elvis below returns BookRequestError, the same as a
            // failed load.
            book.linkedTtsBook
        } else {
            book
        } ?: return Either.Left(Failure.BookRequestError)

        if (book.isTtsAudioBook) {
            analytics.trackTtsEvent("tts_purchase_start", true)
        }

        // The reload uses the chosen book's hubId, not the bookId argument, so for a TTS audiobook
        // it fetches the linked book.
        val bookTd = bookToBeRefreshed.hubId
        bookToBeRefreshed = detailedCardBookInfoUseCase(
            bookId = bookTd,
            requestDataStrategy = RequestDataStrategy.FORCE_NETWORK
        ) ?: return Either.Left(Failure.BookRequestError).also {
            // Because this runs inside also, the log is written before the failure is returned.
            logger.i(
                tag = "checkout",
                message = "logs4support::Purchase failed. Book refresh request error"
            )
        }

        logger.i(
            tag = "checkout",
            message = "logs4support::Book info updated for book $bookTd"
        )

        // The ban and age checks use the reloaded data, not the first load.
        if (bookToBeRefreshed.isBannedInShop) {
            logger.i(
                tag = "checkout",
                message = "logs4support::Book is banned in shop, fail to buy."
            )
            return Either.Left(Failure.BookBannedInShop)
        }

        if (!satisfyUserAgeUseCase(bookToBeRefreshed)) {
            logger.d("checkout", "logs4support::Book not satisfy user age")
            return Either.Left(Failure.BookNotSatisfyUserAge)
        }

        // book still holds the first-loaded audiobook, so updateTtsBook receives the refreshed
        // linked book, and its result is what the caller gets.
        bookToBeRefreshed = if (book.isTtsAudioBook) {
            book.updateTtsBook(bookToBeRefreshed)
        } else {
            bookToBeRefreshed
        }

        return Either.Right(bookToBeRefreshed)
    }
}
