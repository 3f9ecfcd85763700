/*
 * Runs the flow for taking a book without payment: for free, as a present, by a token offer, or
 * through the Belverex collection. invoke stops early when the same item is already in progress or
 * no user can be obtained. Otherwise it logs attempt analytics, shows a progress dialog, tells the
 * purchase tracker the take has started and reloads the detailed book from the network. getBook
 * then checks the shop ban and the user's age, maps the book to a RequestedArt and sends it to the
 * use case that matches the take type. Each path after the start notification that returns
 * normally closes the dialog and ends in a completion or failure notification.
 */
package ru.calvovel.android.get.book.domain

import androidx.annotation.StringRes
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.domain.model.RequestedArt
import ru.calvovel.android.get.book.domain.model.TakeBookType
import ru.calvovel.android.get.book.domain.model.TakeBookType.AsFourBookPresent
import ru.calvovel.android.get.book.domain.model.TakeBookType.AsFree
import ru.calvovel.android.get.book.domain.model.TakeBookType.ByToken
import ru.calvovel.android.get.book.domain.usecase.GetBookAsFreeUseCase
import ru.calvovel.android.get.book.domain.usecase.GetBookAsPresentUseCase
import ru.calvovel.android.get.book.domain.usecase.GetBookByBelverexCollectionUseCase
import ru.calvovel.android.get.book.interaction.dependency.PurchaseStatusTracker
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.domain.usecase.GetOrCreateUserUseCase
import ru.calvovel.android.purchases.common.domain.usecase.IsItemInProgressUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.strings.R

/**
 * Keeps no mutable state of its own; progress and purchase state live only in the tracker and UI
 * manager passed in.
 */
class TakeBookScenario(
    private val purchaseStatusTracker: PurchaseStatusTracker,
    private val purchaseUiManager: PurchaseUiManager,
    private val isItemInProgressUseCase: IsItemInProgressUseCase,
    private val getOrCreateUserUseCase: GetOrCreateUserUseCase,
    private val appAnalytics: AppAnalytics,
    private val logger: Logger,
    private val getBookAsPresentUseCase: GetBookAsPresentUseCase,
    private val getBookAsFreeUseCase: GetBookAsFreeUseCase,
    private val getBookByBelverexCollectionUseCase: GetBookByBelverexCollectionUseCase,
    private val fullDetailedBookInfoScenario: GetFullDetailedBookInfoScenario
) {
    /**
     * Returns nothing and reports the outcome only through the UI manager, the tracker and
     * analytics.
     */
    suspend operator fun invoke(bookInfo: BookInfoDomain, type: TakeBookType) {
        val bookId = bookInfo.hubId
        // This check runs before any analytics or progress dialog, so this exit has nothing to
        // close or report to the tracker.
        if (isItemInProgressUseCase(bookId)) {
            purchaseUiManager.showSnack(R.string.please_wait_payment_in_progress)
            return
        }
        // A Left from the user lookup is shown as not authorized and its failure value is dropped.
        val user = when (val getUserResult = getOrCreateUserUseCase()) {
            is Either.Left -> {
                purchaseUiManager.showSnack(R.string.user_is_not_authorized)
                return
            }

            is Either.Right -> getUserResult.value
        }

        logger.i("logs4support::", "Attempt to take book $type $bookId")

        // AsFree gets no attempt analytics; AsFourBookPresent and ByToken count as gifts, and
        // every other type counts as an belverex collection attempt. The same split is repeated
        // on success and failure.
        if (type != AsFree) {
            if (type != AsFourBookPresent && type !is ByToken) {
                appAnalytics.logBelverexCollectionBookAttempt(bookId)
            } else {
                appAnalytics.logGiftAttempt(bookId)
            }
        }

        purchaseUiManager.showProgressDialog()
        // Podcast is checked before TTS, so an item flagged as both is tracked as PODCAST;
        // getBook's success branch and reportFailure use the same order.
        val productType = when {
            bookInfo.isPodcast -> PurchaseItemType.PODCAST
            bookInfo.isTtsAudioBook -> PurchaseItemType.TTS_AUDIO_BOOK
            else -> PurchaseItemType.BOOK
        }
        purchaseStatusTracker.notifyPurchaseStart(
            itemId = bookId,
            type = productType
        )

        // FORCE_NETWORK makes the ban and age checks in getBook run on freshly fetched details; a
        // null result is reported as a failure to update the book.
        fullDetailedBookInfoScenario(
            bookId = bookId,
            requestDataStrategy = RequestDataStrategy.FORCE_NETWORK
        ).let {
            if (it == null) {
                reportFailure(bookInfo, R.string.purchase_book_update_error, type)
            } else {
                getBook(it, type, user)
            }
        }
    }

    /**
     * Because this is public, it can be called without invoke; then no start notification or
     * progress dialog comes before the close and completion or failure calls it makes.
     */
    suspend fun getBook(
        bookInfo: DetailedBookDomain,
        bookAction: TakeBookType,
        user: User
    ) {
        if (bookInfo.isBannedInShop) {
            logger.i("logs4support::", "Book is banned in shop, fail to buy.")
            reportFailure(bookInfo, R.string.redirect_error_book_id, bookAction)
            return
        }

        // The age check is delegated to the UI manager; on refusal the failure is reported with -1
        // in place of a string resource.
        if (!purchaseUiManager.checkUserAge(bookInfo.minAge)) {
            logger.i("logs4support::", "User did not pass age verification.")
            reportFailure(bookInfo, -1, bookAction)
            return
        }

        // TTS is checked before podcast here; a TTS book with no linked text book gets 0 as its
        // linked id.
        val requestedArt = when {
            bookInfo.isTtsAudioBook -> {
                val linkedBook = bookInfo.linkedTtsBook
                RequestedArt.AudioTts(
                    artId = bookInfo.hubId,
                    linkedTextBookId = linkedBook?.hubId ?: 0L
                )
            }

            bookInfo.isPodcast -> RequestedArt.Podcast(artId = bookInfo.hubId)
            else -> RequestedArt.Book(artId = bookInfo.hubId, isAudio = bookInfo.isAnyAudio)
        }

        val result = requestBook(requestedArt, bookAction)

        when (result) {
            is Either.Left -> {
                // The Int carried by the Left is passed on as the message resource to analytics
                // and the tracker.
                reportFailure(bookInfo, result.value.toInt(), bookAction)
            }

            is Either.Right -> {
                val bookId = bookInfo.hubId

                if (bookAction != AsFree) {
                    if (bookAction != AsFourBookPresent && bookAction !is ByToken) {
                        appAnalytics.onGetBookByBelverexCollectionSuccess(bookId)
                    } else {
                        appAnalytics.onGiftSuccess(bookId)
                    }
                }

                // The dialog is closed before the completion notification, in the same order
                // reportFailure uses for failures.
                purchaseUiManager.closeProgressDialog()

                purchaseStatusTracker.notifyPurchaseComplete(
                    itemId = bookId,
                    userId = user.userId,
                    type = when {
                        bookInfo.isPodcast -> PurchaseItemType.PODCAST
                        bookInfo.isTtsAudioBook -> PurchaseItemType.TTS_AUDIO_BOOK
                        else -> PurchaseItemType.BOOK
                    }
                )
            }
        }
    }

    /**
     * Returns the chosen use case's result unchanged; the caller treats a Left value as a string
     * resource.
     */
    private suspend fun requestBook(
        requestedArt: RequestedArt,
        bookAction: TakeBookType
    ): Either<Int, Unit> {
        // TTS audio books are requested through their linked text book, except when taken for free
        val art = when (requestedArt) {
            is RequestedArt.AudioTts ->
                RequestedArt.Book(artId = requestedArt.linkedTextBookId, isAudio = false)

            else -> requestedArt
        }

        // For AudioTts(artId = 10, linkedTextBookId = 5), AsFourBookPresent sends Book(artId = 5,
        // isAudio = false), while AsFree sends the AudioTts object itself. Any type other than
        // AsFree, AsFourBookPresent and ByToken falls through to the Belverex collection use case,
        // which matches the analytics split.
        return when (bookAction) {
            AsFree -> getBookAsFreeUseCase(requestedArt)
            AsFourBookPresent ->
                getBookAsPresentUseCase(art, GetBookAsPresentUseCase.Type.FourBookPresent)

            is ByToken ->
                getBookAsPresentUseCase(
                    art,
                    GetBookAsPresentUseCase.Type.ByToken(
                        bookAction.offerId,
                        bookAction.analyticsMonetizationType
                    )
                )

            else -> getBookByBelverexCollectionUseCase(requestedArt = art)
        }
    }

    /**
     * This is the shared failure exit for invoke and getBook. It records failure analytics by
     * type, closes the progress dialog and notifies the tracker with the message resource wrapped
     * in Either.Right.
     */
    private fun reportFailure(
        bookInfo: BookInfoDomain,
        @StringRes textRes: Int,
        bookAction: TakeBookType
    ) {
        val bookId = bookInfo.hubId

        if (bookAction != AsFree) {
            if (bookAction != AsFourBookPresent && bookAction !is ByToken) {
                appAnalytics.onBelverexCollectionBookFail(bookId, textRes)
            } else {
                appAnalytics.onGiftFail(bookId, textRes)
            }
        }
        purchaseUiManager.closeProgressDialog()

        val productType = when {
            bookInfo.isPodcast -> PurchaseItemType.PODCAST
            bookInfo.isTtsAudioBook -> PurchaseItemType.TTS_AUDIO_BOOK
            else -> PurchaseItemType.BOOK
        }

        purchaseStatusTracker.notifyPurchaseFailed(
            itemId = bookId,
            type = productType,
            cancelEitherError = Either.Right(textRes)
        )
    }
}
