/*
 * Declares the analytics contract for the book card screen, with one method per user action or
 * screen event. Almost every method takes the loaded DetailedBookDomain, so the implementation can
 * derive the book parameters itself; a few take only a book id. Only the read-fragment click and
 * the viewing-time event are suspend functions, and callers can make the rest without a coroutine.
 */
package ru.calvovel.android.bookcard.domain.analytics

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.bookcard.domain.BookType
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.bookcard.presentation.ui.recycler.BookListContainerShowAllType
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain

interface BookCardAnalytics {
    fun sendSubscriptionButtonClickEvent(bookInfo: DetailedBookDomain)
    /**
     * Needs the offer state in DravaZoFullInfo as well as the book, like the mini-sales and
     * primary-button events.
     */
    fun sendBuyByPpdInSecondaryBlockClickEvent(bookInfo: DetailedBookDomain, dravaZoFullInfo: DravaZoFullInfo)
    /**
     * The promotions applied to the successful payment are passed separately from the book.
     */
    fun sendCheckoutPaymentSuccessEvent(bookInfo: DetailedBookDomain, promotions: List<PromotionTypeDomain>)
    fun sendCheckoutPaymentFailEvent(bookInfo: DetailedBookDomain)
    fun sendBookCardClickBuyEvent(bookInfo: DetailedBookDomain, isOneClick: Boolean)
    fun sendBookCardRateClickEvent(bookInfo: DetailedBookDomain)
    fun sendAddToFavoritesClickEvent(bookInfo: DetailedBookDomain, sourceInternalHistory: SourceInternalHistory)
    fun sendRemoveFromFavoritesClickEvent(bookInfo: DetailedBookDomain)
    fun sendClickShareEvent(bookInfo: DetailedBookDomain, sourceInternalHistory: SourceInternalHistory)
    fun sendSendingReviewWriteSuccess(bookInfo: DetailedBookDomain, sourceInternalHistory: SourceInternalHistory)
    /**
     * sourceInternal is nullable, so callers may open the dialog without a known source.
     */
    fun sendOpenWriteReviewDialog(bookInfo: DetailedBookDomain, sourceInternal: SourceInternal?)
    fun sendReviewHideEvent(bookInfo: DetailedBookDomain, reviewListItemType: ReviewListItemType)
    fun sendOnMiniSalesBlockClickEvent(bookInfo: DetailedBookDomain, dravaZoFullInfo: DravaZoFullInfo)
    fun sendPrimaryButtonClickEvent(bookInfo: DetailedBookDomain, dravaZoFullInfo: DravaZoFullInfo)
    /**
     * Has the same parameters as sendPrimaryButtonClickEvent and is kept as a separate method for
     * the multiple-offer case.
     */
    fun sendPrimaryButtonClickEventForMultipleOffer(bookInfo: DetailedBookDomain, dravaZoFullInfo: DravaZoFullInfo)
    /**
     * userId is nullable, so the event can be sent for a user without an id.
     */
    fun sendDownloadFreeEvent(bookInfo: DetailedBookDomain, userId: Long?)
    /**
     * artId is passed alongside bookInfo, and isActivated reports the banner's state at the moment
     * it is shown.
     */
    fun sendDiscountBannerShowEvent(bookInfo: DetailedBookDomain, artId: Long, isActivated: Boolean)
    fun sendDiscountBannerClickEvent(bookInfo: DetailedBookDomain, artId: Long)
    fun sendTakeBySubscriptionTokenButtonClickEvent(bookInfo: DetailedBookDomain)
    /**
     * This is a suspend function, so it must be called from a coroutine, and the caller waits for
     * it before continuing.
     */
    suspend fun sendReadFragmentClickEvent(bookInfo: DetailedBookDomain, sourceInternalHistory: SourceInternalHistory)
    fun sendReadOrListenBySubscriptionClickEvent(bookInfo: DetailedBookDomain)
    fun sendListenFragmentClickEvent(bookInfo: DetailedBookDomain, sourceInternalHistory: SourceInternalHistory)
    fun sendBookSwitcherClickEvent(bookInfo: DetailedBookDomain, selectedBookType: BookType)
    fun sendClickFinishEvent(bookInfo: DetailedBookDomain)
    fun sendOnShareQuoteClickEvent(bookInfo: DetailedBookDomain, source: SourceInternal)
    fun sendQuotesListScreenViewEvent(bookInfo: DetailedBookDomain, source: SourceInternal)
    fun sendReviewsListScreenViewEvent(bookInfo: DetailedBookDomain, source: SourceInternal)
    /**
     * Although this is a plain function, it receives a CoroutineScope, so an implementation can
     * start asynchronous work in the caller's scope. bannerEventDataDomain may be null.
     */
    fun sendBookViewEvent(
        bookInfo: DetailedBookDomain,
        sourceInternal: SourceInternal,
        dravaZoFullInfo: DravaZoFullInfo,
        coroutineScope: CoroutineScope,
        bannerEventDataDomain: BannerEventDataDomain?,
    )

    /**
     * Suspend variant of the view event that adds elapsedTime, the time the book has been viewed.
     */
    suspend fun sendBookViewEventByViewingTime(
        bookInfo: DetailedBookDomain,
        elapsedTime: Long,
        sourceInternal: SourceInternal
    )
    fun sendExpandAboutClickEvent(bookInfo: DetailedBookDomain)
    /**
     * Takes only an id and an art type, so it can be sent without a loaded DetailedBookDomain.
     */
    fun sendRemoveFromAllList(bookId: Long, artType: AnalyticArtType)
    fun sendOnSubscribeClickEvent(bookInfo: DetailedBookDomain)
    fun sendOnUnsubscribeClickEvent(bookInfo: DetailedBookDomain)
    /**
     * personType here is a String, unlike the nullable Int roleType taken by
     * AuthorBlockAnalyticsImpl.
     */
    fun sendPersonClickEvent(bookInfo: DetailedBookDomain, personId: String, personType: String)
    fun sendPersonFollowClickEvent(
        isSubscribe: Boolean,
        bookInfo: DetailedBookDomain,
        personId: String,
        personType: String,
        sourceInternal: SourceInternal
    )
    /**
     * responseModelName and responseModelTag may be omitted and then default to empty strings. The
     * show-all event has no such defaults and always needs both values.
     */
    fun sendSliderBookItemClickEvent(
        bookInfo: DetailedBookDomain,
        booksContainerType: BooksContainerType,
        clickedBookInfo: BookInfoDomain,
        responseModelName: String = "",
        responseModelTag: String = ""
    )
    fun sendSliderShowAllBooksListClickEvent(
        bookInfo: DetailedBookDomain,
        booksContainerType: BooksContainerType,
        bookListContainerShowAllType: BookListContainerShowAllType,
        responseModelName: String,
        responseModelTag: String
    )
    /**
     * Like sendRemoveFromAllList, this needs only the book id.
     */
    fun sendFakeDoorReadFreeClickEvent(bookId: Long)
    fun sendSeriesClickEvent(bookInfo: DetailedBookDomain)
    fun sendOnChaptersClickEvent(bookInfo: DetailedBookDomain)
}
