/*
 * Turns user actions on a book card into named analytics events with parameter maps. Most public
 * send methods build a small map of event-specific values and pass it to trackBookCardEvent. That
 * method adds the default book parameters from getDefaultBookParamsUseCase and hands the result to
 * analyticManager. Events that need promotion or banner data from the navigation history get it
 * from the suspend getBookCardEventParams, so non-suspend callers of those events launch on the
 * application scope. Offer types are turned into analytics names by private extension functions in
 * the companion, and the provider overrides expose those same functions. Some events also notify
 * BookCardFeedbackHelper, and a few send straight to analyticManager or appAnalytics without the
 * default book parameters.
 */
package ru.calvovel.android.bookcard.domain.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.RemoveBookFromBookListClick
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.analytics.models.CheckoutCompletionOfferType
import ru.calvovel.android.analytics.trackers.tapFreeContentPurchaseParams
import ru.calvovel.android.analytics.trackers.tapPurchaseParams
import ru.calvovel.android.dravazo.di.DravaZoAnalyticDependencyProvider
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.bookcard.domain.BookType
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.domain.usecase.TrackBookCardTrialOpenUseCase
import ru.calvovel.android.bookcard.domain.usecase.TrackBookCardViewingDurationUseCase
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.bookcard.presentation.ui.recycler.BookListContainerShowAllType
import ru.calvovel.android.bookinfo.data.CacheIdToBookIdDataSource
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.findInHistory
import ru.calvovel.android.core.models.analytic.getArtTypeWithPdf
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.hashing.domain.GetSha256UseCase

/**
 * Holds no mutable state of its own, so calls from different screens or coroutines share nothing
 * here except the injected collaborators. Each event is sent when its method is called, or later
 * on the application scope for the methods that launch.
 */
internal class BookCardAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val trackBookCardViewingDurationUseCase: TrackBookCardViewingDurationUseCase,
    private val trackBookCardTrialOpenUseCase: TrackBookCardTrialOpenUseCase,
    private val bookCardFeedbackHelper: BookCardFeedbackHelper,
    private val cacheIdToBookIdDataSource: CacheIdToBookIdDataSource,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase,
    private val appAnalytics: AppAnalytics,
    private val getSha256UseCase: GetSha256UseCase
) : BookCardAnalytics, DravaZoAnalyticDependencyProvider {
    /**
     * Derives the main and secondary offer names from dravaZoFullInfo, adds them and the source to
     * the view event, and then passes the same names to the feedback helper. The feedback helper
     * gets the secondary name even when it is the illegal_state sentinel.
     */
    override fun sendBookViewEvent(
        bookInfo: DetailedBookDomain,
        sourceInternal: SourceInternal,
        dravaZoFullInfo: DravaZoFullInfo,
        coroutineScope: CoroutineScope,
        bannerEventDataDomain: BannerEventDataDomain?
    ) {
        val primaryDravaZo = dravaZoFullInfo.primaryDravaZo.type
        val primaryDravaZoAnalytic = primaryDravaZo.getAnalytic()
        val secondaryDravaZoAnalytic = primaryDravaZo.getOtherSecondaryOfferNameForAnalytic(
            dravaZoFullInfo.secondaryDravaZoList
        )
        // Promotions are reduced to their types so the membership test below compares types rather
        // than whole promotion objects.
        val promotionsAnalytics = dravaZoFullInfo.promotions.map { it.type }
        val parameters = mutableMapOf<String, Any>()
        parameters["source_internal"] = sourceInternal.nameParam
        parameters["book_card_main_offer"] = primaryDravaZoAnalytic
        // The secondary key is left out when no other secondary offer remains. For example, a
        // primary Ppd with secondaries [Ppd] filters to an empty list and gives "illegal_state",
        // so no key is added. With [Ppd, BuyBelverex] the value is "buy_belverex" and the key is
        // sent.
        if (secondaryDravaZoAnalytic != SECONDARY_OFFER_ILLEGAL_STATE) {
            parameters["book_card_secondary_offer"] = secondaryDravaZoAnalytic
        }
        // Only MANUAL_SECOND_PURCHASE_DISCOUNT adds promotion_discounted. Any other promotion adds
        // no parameter.
        if (PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT in promotionsAnalytics) {
            parameters["promotion_discounted"] =
                CheckoutCompletionOfferType.SECOND_PURCH_20.paramValue
        }
        trackBookCardEvent(
            "book_card_view",
            bookInfo,
            parameters,
            true
        )
        bookCardFeedbackHelper.processBookCardViewFeedback(
            bookInfo.getArtTypeWithPdf(),
            primaryDravaZoAnalytic,
            secondaryDravaZoAnalytic
        )
    }

    /**
     * Only delegates to the duration use case, keyed by hubId. The elapsed time is passed through
     * unchanged, and no event is tracked here.
     */
    override suspend fun sendBookViewEventByViewingTime(
        bookInfo: DetailedBookDomain,
        elapsedTime: Long,
        sourceInternal: SourceInternal
    ) {
        trackBookCardViewingDurationUseCase(bookInfo.hubId, elapsedTime)
    }

    override suspend fun sendReadFragmentClickEvent(
        bookInfo: DetailedBookDomain,
        sourceInternalHistory: SourceInternalHistory
    ) {
        // Runs in the caller's coroutine, one step after another. The click event is tracked only
        // after the trial-open use case returns, so an exception from it stops the event from
        // being sent.
        trackBookCardTrialOpenUseCase(bookInfo.hubId)
        val eventParams =
            getBookCardEventParams(bookInfo, sourceInternalHistory)
        trackBookCardEvent("read_fragment_click", bookInfo, eventParams)
    }

    override fun sendListenFragmentClickEvent(
        bookInfo: DetailedBookDomain,
        sourceInternalHistory: SourceInternalHistory
    ) {
        // Uses the application scope so this non-suspend method can call the suspend parameter
        // builder. The method returns before the event is actually tracked.
        applicationScopeProvider.applicationScope.launch {
            val eventParams =
                getBookCardEventParams(bookInfo, sourceInternalHistory)
            trackBookCardEvent("listen_fragment_click", bookInfo, eventParams)
        }
    }

    /**
     * Sends the quotes view event with the given source, then tells the feedback helper about the
     * view using the book's art type.
     */
    override fun sendQuotesListScreenViewEvent(bookInfo: DetailedBookDomain, source: SourceInternal) {
        trackBookCardEvent("quotes_view", bookInfo, mapOf("source_internal" to source.nameParam))
        bookCardFeedbackHelper.processQuotesViewFeedback(bookInfo.getArtTypeWithPdf())
    }

    override fun sendOnShareQuoteClickEvent(bookInfo: DetailedBookDomain, source: SourceInternal) {
        trackBookCardEvent("quotes_share", bookInfo, mapOf("source_internal" to source.nameParam))
    }

    /**
     * A null source is sent as an empty string, so the source_internal key is present on every
     * call.
     */
    override fun sendOpenWriteReviewDialog(bookInfo: DetailedBookDomain, sourceInternal: SourceInternal?) {
        val parameters = mutableMapOf<String, Any>()
        parameters["source_internal"] = sourceInternal?.nameParam.orEmpty()
        trackBookCardEvent(
            "book_card_review_write_attempt",
            bookInfo,
            parameters,
            isAddDefaultParams = true
        )
    }

    override fun sendSendingReviewWriteSuccess(
        bookInfo: DetailedBookDomain,
        sourceInternalHistory: SourceInternalHistory
    ) {
        // The event is launched, but the feedback call below runs at once. The feedback can
        // therefore happen before the success event is tracked, and nothing here orders the two.
        applicationScopeProvider.applicationScope.launch {
            val eventParams =
                getBookCardEventParams(bookInfo, sourceInternalHistory)
            trackBookCardEvent(
                "book_card_review_write_success",
                bookInfo,
                eventParams
            )
        }
        bookCardFeedbackHelper.processBookCardReviewWriteAttemptFeedback(bookInfo.getArtTypeWithPdf())
    }

    /**
     * Same shape as the quotes view: one event with the source, then a feedback notification.
     */
    override fun sendReviewsListScreenViewEvent(bookInfo: DetailedBookDomain, source: SourceInternal) {
        trackBookCardEvent("reviews_view", bookInfo, mapOf("source_internal" to source.nameParam))
        bookCardFeedbackHelper.processReviewsFeedback(bookInfo.getArtTypeWithPdf())
    }

    /**
     * Picks the event by primary offer type. Owned and subscription offers get read or listen
     * events, depending on isAnyAudio. The open-app offer gets a plain event. Every other type
     * falls through to primary_button_click.
     */
    override fun sendPrimaryButtonClickEvent(
        bookInfo: DetailedBookDomain,
        dravaZoFullInfo: DravaZoFullInfo
    ) {
        val primaryDravaZoType = dravaZoFullInfo.primaryDravaZo.type
        val primaryDravaZoAnalytic = primaryDravaZoType.getAnalytic()
        val secondaryDravaZoAnalytic =
            primaryDravaZoType.getOtherSecondaryOfferNameForAnalytic(dravaZoFullInfo.secondaryDravaZoList)
        // Each branch that reports offer names sends the secondary name as it comes, including
        // "illegal_state" when nothing remains after filtering.
        when(primaryDravaZoType) {
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsMine ->  {
                val analyticsEvent =
                    if (bookInfo.isAnyAudio) {
                        "listen_mine_button_click"
                    } else {
                        "read_mine_button_click"
                    }
                val params = mutableMapOf<String, Any>()
                params["book_card_main_offer"] = primaryDravaZoAnalytic
                params["book_card_secondary_offer"] = secondaryDravaZoAnalytic
                trackBookCardEvent(
                    analyticsEvent,
                    bookInfo,
                    params,
                    isAddDefaultParams = true
                )
            }
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription -> {
                val analyticEvent =
                    if (bookInfo.isAnyAudio) {
                        "listen_by_subscription_button_click"
                    } else {
                        "read_by_subscription_button_click"
                    }
                val params = mutableMapOf<String, Any>()
                params["book_card_main_offer"] = primaryDravaZoAnalytic
                params["book_card_secondary_offer"] = secondaryDravaZoAnalytic
                trackBookCardEvent(
                    analyticEvent,
                    bookInfo,
                    params,
                    isAddDefaultParams = true
                )
            }
            is PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> {
                // This branch sends only the default book parameters, with no offer names.
                trackSimpleEvent("open_litres_app_button_click", bookInfo)
            }
            else -> trackPrimaryButtonClick(
                bookInfo = bookInfo,
                primaryDravaZoName = primaryDravaZoAnalytic,
                secondaryDravaZoName = secondaryDravaZoAnalytic
            )
        }
    }

    /**
     * Ignores dravaZoFullInfo and reports both offers as "buy_variable". This is the same string
     * as SECONDARY_OFFER_BUY_VARIABLE, written here as a literal.
     */
    override fun sendPrimaryButtonClickEventForMultipleOffer(
        bookInfo: DetailedBookDomain,
        dravaZoFullInfo: DravaZoFullInfo
    ) {
        val primaryDravaZoAnalytic = "buy_variable"
        val secondaryDravaZoAnalytic = "buy_variable"
        trackPrimaryButtonClick(
            bookInfo = bookInfo,
            primaryDravaZoName = primaryDravaZoAnalytic,
            secondaryDravaZoName = secondaryDravaZoAnalytic
        )
    }

    /**
     * Only a book id is available, so this skips trackBookCardEvent and its default book
     * parameters. It sends just source_internal and id.
     */
    override fun sendFakeDoorReadFreeClickEvent(bookId: Long) {
        val parameters = mutableMapOf<String, Any>()
        parameters["source_internal"] = SourceInternal.BookCard().nameParam
        parameters["id"] = bookId
        analyticManager.trackEvent(
            "read_button_click",
            parameters
        )
    }

    /**
     * Source is fixed to the book card, whatever screen the caller is on.
     */
    override fun sendSubscriptionButtonClickEvent(bookInfo: DetailedBookDomain) {
        val parameters = mutableMapOf<String, Any>()
        parameters["source_internal"] = SourceInternal.BookCard().nameParam
        trackBookCardEvent(
            "subscription_button_click",
            bookInfo,
            parameters
        )
    }

    override fun sendTakeBySubscriptionTokenButtonClickEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent("bookshelf_take_button_click", bookInfo)
    }

    /**
     * Uses the same event names as the subscription branch of sendPrimaryButtonClickEvent, but
     * carries source_internal instead of offer names.
     */
    override fun sendReadOrListenBySubscriptionClickEvent(bookInfo: DetailedBookDomain) {
        val params = mutableMapOf<String, Any>()
        params["source_internal"] = SourceInternal.BookCard().nameParam
        if (bookInfo.isAnyAudio) {
            trackBookCardEvent(
                "listen_by_subscription_button_click",
                bookInfo,
                params
            )
        } else {
            trackBookCardEvent(
                "read_by_subscription_button_click",
                bookInfo,
                params
            )
        }
    }

    /**
     * Applies the same promotion rule as the view event, to a promotion list passed in directly.
     * With no matching promotion, only the default parameters are sent.
     */
    override fun sendCheckoutPaymentSuccessEvent(
        bookInfo: DetailedBookDomain,
        promotions: List<PromotionTypeDomain>
    ) {
        val parameters = mutableMapOf<String, Any>()
        if (PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT in promotions) {
            parameters["promotion_discounted"] =
                CheckoutCompletionOfferType.SECOND_PURCH_20.paramValue
        }
        trackBookCardEvent(
            "checkout_payment_success",
            bookInfo,
            parameters
        )
    }

    override fun sendCheckoutPaymentFailEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent("checkout_payment_fail", bookInfo)
    }

    /**
     * The event name comes from the BookCardEvents constant rather than a literal.
     */
    override fun sendExpandAboutClickEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent(BookCardEvents.BOOK_CARD_CLICK_EXPAND_ABOUT, bookInfo)
    }

    /**
     * The subscribe and unsubscribe events differ only by name, and both report the book card as
     * their source.
     */
    override fun sendOnSubscribeClickEvent(bookInfo: DetailedBookDomain) {
        trackBookCardEvent(
            "subscribe_click",
            bookInfo,
            mapOf("source_internal" to SourceInternal.BookCard().nameParam)
        )
    }

    override fun sendOnUnsubscribeClickEvent(bookInfo: DetailedBookDomain) {
        trackBookCardEvent(
            "unsubscribe_click",
            bookInfo,
            mapOf("source_internal" to SourceInternal.BookCard().nameParam)
        )
    }

    override fun sendOnChaptersClickEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent("book_card_contents_click", bookInfo)
    }

    /**
     * Launched for the same reason as the listen fragment click: the parameters come from the
     * suspend history builder.
     */
    override fun sendAddToFavoritesClickEvent(
        bookInfo: DetailedBookDomain,
        sourceInternalHistory: SourceInternalHistory
    ) {
        applicationScopeProvider.applicationScope.launch {
            val params = getBookCardEventParams(bookInfo, sourceInternalHistory)
            trackBookCardEvent("favorites_add_item", bookInfo, params)
        }
    }

    /**
     * Removing from favorites uses a fixed source, unlike adding, which reads the navigation
     * history.
     */
    override fun sendRemoveFromFavoritesClickEvent(bookInfo: DetailedBookDomain) {
        trackBookCardEvent(
            "favorites_remove_item",
            bookInfo,
            mapOf("source_internal" to SourceInternal.BookCard().nameParam)
        )
    }

    override fun sendSeriesClickEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent("book_card_series_click", bookInfo)
    }

    override fun sendOnMiniSalesBlockClickEvent(
        bookInfo: DetailedBookDomain,
        dravaZoFullInfo: DravaZoFullInfo
    ) {
        val primaryDravaZo = dravaZoFullInfo.primaryDravaZo.type
        val primaryDravaZoAnalytic = primaryDravaZo.getAnalytic()
        val secondaryDravaZoAnalytic =
            primaryDravaZo.getOtherSecondaryOfferNameForAnalytic(dravaZoFullInfo.secondaryDravaZoList)
        val parameters = mutableMapOf<String, Any>()
        parameters["book_card_main_offer"] = primaryDravaZoAnalytic
        parameters["book_card_secondary_offer"] = secondaryDravaZoAnalytic
        trackBookCardEvent(
            "buy_variable_secondary_button_click",
            bookInfo,
            parameters,
            isAddDefaultParams = true
        )
    }

    /**
     * Describes the clicked slider item with its id and content type. bookInfo still supplies the
     * default parameters for the card being viewed.
     */
    override fun sendSliderBookItemClickEvent(
        bookInfo: DetailedBookDomain,
        booksContainerType: BooksContainerType,
        clickedBookInfo: BookInfoDomain,
        responseModelName: String,
        responseModelTag: String
    ) {
        val parameters = mutableMapOf<String, Any>()
        parameters["slider_type"] = booksContainerType.getAnalyticName()
        parameters["id"] = clickedBookInfo.hubId
        // The checks go in a fixed order. An item flagged as both a podcast episode and a podcast
        // reports "podcast_episode". isAudio is looked at only when both podcast flags are false,
        // and anything left over is "text_book".
        val bookItemType = if (clickedBookInfo.isPodcastEpisode) {
            TYPE_VALUE_PODCAST_EPISODE
        } else if (clickedBookInfo.isPodcast) {
            TYPE_VALUE_PODCAST
        } else if (clickedBookInfo.isAudio) {
            TYPE_VALUE_AUDIOBOOK
        } else {
            TYPE_VALUE_BOOK
        }
        parameters["type"] = bookItemType
        parameters["response_model_tag"] = responseModelTag
        parameters["response_model_name"] = responseModelName
        parameters["book_card_id "] = bookInfo.hubId
        trackBookCardEvent("book_card_slider_click", bookInfo, parameters)
    }

    /**
     * Passes false as isAddDefaultParams. It is the only call here that does, because this click
     * targets a whole list rather than one book.
     */
    override fun sendSliderShowAllBooksListClickEvent(
        bookInfo: DetailedBookDomain,
        booksContainerType: BooksContainerType,
        bookListContainerShowAllType: BookListContainerShowAllType,
        responseModelName: String,
        responseModelTag: String
    ) {
        val parameters = mutableMapOf<String, Any>()
        parameters["slider_type"] = booksContainerType.getAnalyticName()
        // Exhaustive over the two show-all positions: TOP is reported as "header" and END as
        // "slider_button".
        val showAllType = when (bookListContainerShowAllType) {
            BookListContainerShowAllType.TOP -> TYPE_VALUE_HEADER
            BookListContainerShowAllType.END -> TYPE_VALUE_SLIDER_BUTTON
        }
        parameters["type"] = showAllType
        parameters["response_model_name"] = responseModelName
        parameters["response_model_tag"] = responseModelTag
        parameters["book_card_id "] = bookInfo.hubId
        trackBookCardEvent("book_card_slider_click", bookInfo, parameters, false)
    }

    /**
     * A rating click counts as a review write attempt for feedback purposes.
     */
    override fun sendBookCardRateClickEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent("book_card_mark_click", bookInfo)
        bookCardFeedbackHelper.processBookCardReviewWriteAttemptFeedback(bookInfo.getArtTypeWithPdf())
    }

    /**
     * The activation flag is sent as an integer, 1 for activated and 0 otherwise. artId is passed
     * separately from bookInfo.
     */
    override fun sendDiscountBannerShowEvent(bookInfo: DetailedBookDomain, artId: Long, isActivated: Boolean) {
        trackBookCardEvent(
            "second_discount_banner_view",
            bookInfo,
            mapOf(
                "id" to artId,
                "status" to if (isActivated) BANNER_ACTIVATED else BANNER_NOT_ACTIVATED,
                "source_internal" to SourceInternal.BookCard().nameParam
            )
        )
    }

    override fun sendDiscountBannerClickEvent(bookInfo: DetailedBookDomain, artId: Long) {
        trackBookCardEvent(
            "activate_second_discount_banner_click",
            bookInfo,
            mapOf(
                "id" to artId,
                "source_internal" to SourceInternal.BookCard().nameParam
            )
        )
    }

    /**
     * Only BookType.AUDIO is reported as "audio". Every other book type is reported as "text".
     */
    override fun sendBookSwitcherClickEvent(bookInfo: DetailedBookDomain, selectedBookType: BookType) {
        val formatType = when (selectedBookType) {
            BookType.AUDIO -> "audio"
            else -> "text"
        }
        trackBookCardEvent(
            "format_switcher_click",
            bookInfo,
            mapOf("format_type" to formatType)
        )
        bookCardFeedbackHelper.processSwitcherClickFeedback(bookInfo.getArtTypeWithPdf())
    }

    /**
     * purchase_type is "one_click" when isOneClick is true and "normal" otherwise.
     */
    override fun sendBookCardClickBuyEvent(bookInfo: DetailedBookDomain, isOneClick: Boolean) {
        val purchaseType = if (isOneClick) {
            ONE_CLICK_PURCHASE_VALUE
        } else {
            NORMAL_PURCHASE_VALUE
        }
        val bookCardClickBuyParams = mutableMapOf<String, Any>()
        bookCardClickBuyParams["source_internal"] = SourceInternal.BookCard().nameParam
        bookCardClickBuyParams["purchase_type"] = purchaseType
        trackBookCardEvent("book_card_click_buy", bookInfo, bookCardClickBuyParams)
    }

    /**
     * Builds the same offer-name pair as the mini sales block, under a different event name.
     */
    override fun sendBuyByPpdInSecondaryBlockClickEvent(
        bookInfo: DetailedBookDomain,
        dravaZoFullInfo: DravaZoFullInfo
    ) {
        val primaryDravaZo = dravaZoFullInfo.primaryDravaZo.type
        val primaryDravaZoAnalytic = primaryDravaZo.getAnalytic()
        val secondaryDravaZoAnalytic =
            primaryDravaZo.getOtherSecondaryOfferNameForAnalytic(dravaZoFullInfo.secondaryDravaZoList)
        val params = mutableMapOf<String, Any>()
        params["book_card_main_offer"] = primaryDravaZoAnalytic
        params["book_card_secondary_offer"] = secondaryDravaZoAnalytic
        trackBookCardEvent(
            "buy_by_ppd_secondary_button_click",
            bookInfo,
            params,
            isAddDefaultParams = true
        )
    }

    /**
     * Exhaustive over REVIEW and COMMENT, sent as the type parameter.
     */
    override fun sendReviewHideEvent(bookInfo: DetailedBookDomain, reviewListItemType: ReviewListItemType) {
        val reviewTypeParamValue = when (reviewListItemType) {
            ReviewListItemType.REVIEW -> REVIEW_TYPE_PARAM_VALUE
            ReviewListItemType.COMMENT -> COMMENT_TYPE_PARAM_VALUE
        }
        trackBookCardEvent(
            "book_card_review_hide",
            bookInfo,
            mapOf("type" to reviewTypeParamValue)
        )
    }

    /**
     * Send on share click analytic event
     */
    override fun sendClickShareEvent(
        bookInfo: DetailedBookDomain,
        sourceInternalHistory: SourceInternalHistory
    ) {
        applicationScopeProvider.applicationScope.launch {
            val parameters = getBookCardEventParams(bookInfo, sourceInternalHistory)
            trackBookCardEvent(
                "book_card_click_shared",
                bookInfo,
                parameters
            )
        }
    }

    /**
     * Sends only the default book parameters under the finished event name.
     */
    override fun sendClickFinishEvent(bookInfo: DetailedBookDomain) {
        trackSimpleEvent("book_card_click_finished", bookInfo)
    }

    /**
     * Sends a typed event object through the track extension, so no default book parameters are
     * added.
     */
    override fun sendRemoveFromAllList(bookId: Long, artType: AnalyticArtType) {
        val event = RemoveBookFromBookListClick(bookId, artType)
        analyticManager.track(event)
    }

    /**
     * The person id is sent under item_id, with the person type alongside it.
     */
    override fun sendPersonClickEvent(
        bookInfo: DetailedBookDomain,
        personId: String,
        personType: String
    ) {
        val eventParams = mutableMapOf<String, Any>().apply {
            this["item_id"] = personId
            this["person_type"] = personType
        }
        trackBookCardEvent(
            analyticsEvent = "person_card_click",
            bookInfo = bookInfo,
            params = eventParams,
            isAddDefaultParams = true
        )
    }

    /**
     * Chooses the subscribe or unsubscribe event from isSubscribe. The book id is sent as a string
     * under art_id, while the default parameters come from bookInfo as usual.
     */
    override fun sendPersonFollowClickEvent(
        isSubscribe: Boolean,
        bookInfo: DetailedBookDomain,
        personId: String,
        personType: String,
        sourceInternal: SourceInternal
    ) {
        val analyticEvent = if (isSubscribe) {
            "click_subscribe_person"
        } else {
            "click_unsubscribe_person"
        }
        val eventParams = mutableMapOf<String, Any>().apply {
            this["art_id"] = bookInfo.hubId.toString()
            this["person_id"] = personId
            this["source_internal"] = sourceInternal.nameParam
            this["person_type"] = personType
        }
        trackBookCardEvent(analyticEvent, bookInfo, eventParams, isAddDefaultParams = true)
    }

    /**
     * These three providers expose the private naming rules to the art-offer module through
     * DravaZoAnalyticDependencyProvider. That keeps offer names identical across both modules.
     */
    override fun provideGetSecondaryOfferNameForAnalytic(primaryDravaZoType: PrimaryDravaZoTypeDomain, secondaryDravaZoList: List<SecondaryDravaZoDomain>): String {
        // Filters out secondaries of the primary's own kind before naming them, which is the same
        // rule the view and click events use.
        return primaryDravaZoType.getOtherSecondaryOfferNameForAnalytic(secondaryDravaZoList)
    }

    /**
     * Names the whole list without filtering: more than one offer gives "buy_variable", exactly
     * one gives its own name, and none gives "illegal_state".
     */
    override fun provideGetSecondaryOfferNameForAnalytic(secondaryDravaZoList: List<SecondaryDravaZoDomain>): String {
        return secondaryDravaZoList.getOtherSecondaryOfferNameForAnalytic()
    }

    /**
     * Names a single secondary offer by its type.
     */
    override fun provideGetSecondaryOfferNameForAnalytic(secondaryDravaZo: SecondaryDravaZoDomain): String {
        return secondaryDravaZo.getSecondaryOfferTypeNameForAnalytic()
    }

    /**
     * Shared by the fallback branch of sendPrimaryButtonClickEvent and by the multiple-offer
     * variant, so both report under primary_button_click.
     */
    private fun trackPrimaryButtonClick(
        bookInfo: DetailedBookDomain,
        primaryDravaZoName: String,
        secondaryDravaZoName: String
    ) {
        val parameters = mutableMapOf<String, Any>()
        parameters["book_card_main_offer"] = primaryDravaZoName
        parameters["book_card_secondary_offer"] = secondaryDravaZoName
        trackBookCardEvent(
            "primary_button_click",
            bookInfo,
            parameters,
            isAddDefaultParams = true
        )
    }

    /**
     * Used for events that carry only the default book parameters.
     */
    private fun trackSimpleEvent(analyticsEvent: String, bookInfo: DetailedBookDomain) {
        trackBookCardEvent(analyticsEvent, bookInfo, emptyMap(), isAddDefaultParams = true)
    }

    /**
     * The one funnel for book-card events. It gets the default map for the book, merges the
     * caller's map into it, and sends the result. isAddDefaultParams defaults to true.
     */
    private fun trackBookCardEvent(
        analyticsEvent: String,
        bookInfo: DetailedBookDomain,
        params: Map<String, Any>,
        isAddDefaultParams: Boolean = true
    ) {
        // The flag is passed as needIdInDefaultParam, so default parameters are requested either
        // way and the flag only sets that argument.
        val queryParameters = getDefaultBookParamsUseCase(bookInfo, needIdInDefaultParam = isAddDefaultParams)
        // The caller's entries are added after the defaults, so for any key present in both maps
        // the caller's value is the one sent.
        queryParameters += params
        analyticManager.trackEvent(analyticsEvent, queryParameters)
    }

    /**
     * Collects optional promotion and banner data from the navigation history, plus the current
     * source. It is suspend, so callers must be in a coroutine, which is why several send methods
     * launch.
     */
    private suspend fun getBookCardEventParams(bookInfo: DetailedBookDomain, sourceInternalHistory: SourceInternalHistory): Map<String, Any> {
        val parameters = mutableMapOf<String, Any>()
        val advertisingArt = sourceInternalHistory.findInHistory(SourceInternal.AdvertisingArt::class)
        if (advertisingArt != null) {
            val promoId = advertisingArt.promoId
            // A promo id of zero or below skips the cache lookup entirely, so no advertising keys
            // are added.
            if (promoId > 0) {
                // The lookup uses both the book's hubId and the promo id. A null result adds none
                // of the three advertising keys, and the event is still sent.
                val promoInfo = cacheIdToBookIdDataSource.getByPromoId(bookInfo.hubId, promoId)
                if (promoInfo != null) {
                    parameters["adv_art_id"] = promoInfo.promoAdvArtId
                    parameters["promo_art_position"] = promoInfo.promoArtPosition
                    parameters["campaign_id"] = promoInfo.promoId
                }
            }
        }
        val banner = sourceInternalHistory.findInHistory(SourceInternal.Banner::class)
        if (banner != null) {
            val bannerId = banner.bannerId
            // A banner entry whose id is null adds nothing. Otherwise the id is sent as an Int.
            if (bannerId != null) {
                parameters["banner_id"] = bannerId.toInt()
            }
        }
        // source_internal always comes from the history's own sourceInternal, even when the
        // advertising or banner data came from other entries in the history.
        parameters["source_internal"] = sourceInternalHistory.sourceInternal.nameParam
        return parameters
    }

    /**
     * Drafts also emit draft_read_free through analyticManager before the general download event.
     * Every call then sends af_download_free through appAnalytics.
     */
    override fun sendDownloadFreeEvent(bookInfo: DetailedBookDomain, userId: Long?) {
        if (bookInfo.isDraft) {
            // Both parameter builders receive getSha256UseCase, so any hashing of the user id
            // happens inside those builders.
            val params = tapPurchaseParams(bookInfo.hubId, userId, bookInfo.isAudio, getSha256UseCase)
            analyticManager.trackEvent("draft_read_free", params)
        }
        // The parameter map comes first and the event name second. The three remaining arguments
        // are passed as empty strings.
        val event = Event(
            tapFreeContentPurchaseParams(bookInfo.hubId, userId, bookInfo.isAudio, bookInfo.isAnyPodcast, getSha256UseCase),
            "af_download_free",
            "",
            "",
            ""
        )
        appAnalytics.trackEvent(event)
    }

    /**
     * Holds the analytics string values and the private mapping functions. Both the send methods
     * and the provider overrides depend on these values, so changing one changes what both modules
     * report.
     */
    private companion object {
        private const val TYPE_VALUE_BOOK = "text_book"
        private const val TYPE_VALUE_AUDIOBOOK = "audiobook"
        private const val TYPE_VALUE_PODCAST = "podcast"
        private const val TYPE_VALUE_PODCAST_EPISODE = "podcast_episode"
        private const val TYPE_VALUE_HEADER = "header"
        private const val TYPE_VALUE_SLIDER_BUTTON = "slider_button"
        private const val REVIEW_TYPE_PARAM_VALUE = "review"
        private const val COMMENT_TYPE_PARAM_VALUE = "comment"
        /**
         * Integer status values for second_discount_banner_view.
         */
        private const val BANNER_ACTIVATED = 1
        private const val BANNER_NOT_ACTIVATED = 0
        private const val ONE_CLICK_PURCHASE_VALUE = "one_click"
        private const val NORMAL_PURCHASE_VALUE = "normal"
        /**
         * Sentinel returned by the secondary-offer naming functions when no offer remains.
         * sendBookViewEvent compares against it to leave the secondary key out.
         */
        private const val SECONDARY_OFFER_ILLEGAL_STATE = "illegal_state"

        // Slider type analytic names
        private const val SIMILAR_ARTS_SLIDER_TYPE = "similar_arts"
        /**
         * These values become slider_type in slider click events through getAnalyticName.
         */
        private const val AUTHOR_OTHER_BOOKS_SLIDER_TYPE = "author_arts"
        private const val BOOK_SEQUENCE_SLIDER_TYPE = "series"
        private const val SIMILAR_ARTS_CONTENT_BASED_SLIDER_TYPE = "similar_arts_content_based"

        // primary offer analytic name
        private const val BUY_BELVEREX_LOCAL_OFFER_ANALYTIC_NAME = "buy_belverex"
        /**
         * Values returned by getAnalytic for each primary offer type and sent as
         * book_card_main_offer.
         */
        private const val FOURTH_ART_GIFT_LOCAL_OFFER_ANALYTIC = "fourth_art_gift"
        private const val FREE_LOCAL_OFFER_ANALYTIC = "free"
        private const val FREE_BY_DISTRIBUTION_LOCAL_OFFER_ANALYTIC = "free_by_distribution"
        private const val ART_IS_MINE_LOCAL_OFFER_ANALYTIC = "read_mine"
        private const val ART_IS_TAKEN_BY_SUBSCRIPTION_LOCAL_OFFER_ANALYTIC = "read_by_subscription"
        private const val OPEN_LITRES_APP_LOCAL_OFFER_ANALYTIC = "open_litres_app"
        private const val PPD_LOCAL_OFFER_ANALYTIC = "PPD"
        private const val PREORDER_LOCAL_OFFER_ANALYTIC = "preorder"
        private const val READ_FOR_FREE_LOCAL_OFFER_ANALYTIC = "read_for_free"
        private const val RENEW_BELVEREX_LOCAL_OFFER_ANALYTIC = "renew_belverex"
        private const val REQUEST_FROM_LIBRARY_LOCAL_OFFER_ANALYTIC = "request_from_library"
        private const val TAKE_BY_BELVEREX_LOCAL_OFFER_ANALYTIC = "take_by_belverex"
        private const val TAKE_BY_SUBSCRIPTION_LOCAL_OFFER_ANALYTIC = "take_by_subscription"
        private const val TAKE_FROM_LIBRARY_LOCAL_OFFER_ANALYTIC = "take_from_library"
        private const val ART_IS_PREORDERED_LOCAL_OFFER_ANALYTIC = "art_is_preordered"
        /**
         * Has the same value as FREE_LOCAL_OFFER_ANALYTIC, so Free and ReadForFreeFragment
         * primaries cannot be told apart in reported data.
         */
        private const val READ_FOR_FREE_FRAGMENT_LOCAL_OFFER_ANALYTIC = "free"
        private const val WEBTOON_AVAILABLE_CHAPTERS_LOCAL_OFFER_ANALYTIC = "webtoon_available_chapters"
        private const val TAKE_BY_SUBSCRIPTION_TOKEN_OFFER_ANALYTIC = "take_by_subscription_token"
        private const val READ_FREE_FAKE_DOOR_OFFER_ANALYTIC = "free_with_ads"

        // secondary offer analytic name
        private const val BUY_BELVEREX_SECONDARY_OFFER_ANALYTIC_NAME = "buy_belverex"
        private const val BUY_SUBSCRIPTION_SECONDARY_OFFER_ANALYTIC_NAME = "buy_subscription"
        private const val MEGAFON_ONE_CLICK_OFFER = "megafon_one_click"
        /**
         * Returned for both Ppd and ReadWithoutAdsAfterPurchase secondaries, and it matches the
         * primary Ppd value "PPD".
         */
        private const val PPD_SECONDARY_OFFER_ANALYTIC_NAME = "PPD"
        private const val RENEW_BELVEREX_SECONDARY_OFFER_ANALYTIC_NAME = "renew_belverex"
        private const val RENEW_SUBSCRIPTION_SECONDARY_OFFER_ANALYTIC_NAME = "renew_subscription"
        private const val TAKE_BY_BELVEREX_SECONDARY_OFFER_ANALYTIC_NAME = "take_by_belverex"
        private const val TAKE_BY_SUBSCRIPTION_TOKEN_SECONDARY_ANALYTIC_NAME =
            "take_by_subscription_token"
        private const val READ_FREE_WITH_ADS_SECONDARY_OFFER_ANALYTIC_NAME = "free_with_ads"
        private const val WITHOUT_ADS_SUBSCRIPTION = "without_ads_subscription"
        /**
         * Returned whenever more than one secondary offer remains to be named.
         */
        private const val SECONDARY_OFFER_BUY_VARIABLE = "buy_variable"

        /**
         * Get book offer name according to analytic names
         */
        private fun PrimaryDravaZoTypeDomain.getAnalytic(): String = when (this) {
            is PrimaryDravaZoTypeDomain.BuyBelverex -> BUY_BELVEREX_LOCAL_OFFER_ANALYTIC_NAME
            is PrimaryDravaZoTypeDomain.Free -> FREE_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.FourthArtGift -> FOURTH_ART_GIFT_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.FreeByDistribution -> FREE_BY_DISTRIBUTION_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsMine -> ART_IS_MINE_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription -> ART_IS_TAKEN_BY_SUBSCRIPTION_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> OPEN_LITRES_APP_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.Ppd -> PPD_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.Preorder -> PREORDER_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.ReadForFree -> READ_FOR_FREE_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.RenewBelverex -> RENEW_BELVEREX_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.RequestFromLibrary -> REQUEST_FROM_LIBRARY_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.TakeByBelverex -> TAKE_BY_BELVEREX_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.TakeBySubscription -> TAKE_BY_SUBSCRIPTION_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.TakeFromLibrary -> TAKE_FROM_LIBRARY_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered -> ART_IS_PREORDERED_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.ReadForFreeFragment -> READ_FOR_FREE_FRAGMENT_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor -> READ_FREE_FAKE_DOOR_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> WEBTOON_AVAILABLE_CHAPTERS_LOCAL_OFFER_ANALYTIC
            is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken -> TAKE_BY_SUBSCRIPTION_TOKEN_OFFER_ANALYTIC
        }

        /**
         * Finds and returns the name of another secondary offer type for analytic purposes.
         * This function is responsible for identifying a different secondary offer type, excluding the one provided.
         */
        private fun PrimaryDravaZoTypeDomain.getOtherSecondaryOfferNameForAnalytic(
            secondaryDravaZoList: List<SecondaryDravaZoDomain>
        ): String {
            // Secondary offers of the same kind as the primary offer are dropped first, so the
            // primary offer is never reported as its own secondary. For example, a primary Ppd
            // with secondary offers [Ppd, BuyBelverex] reports "buy_belverex".
            val availableSecondaryOfferList = secondaryDravaZoList.filter {
                !this.isEqualsToSecondaryType(it.type)
            }
            // Two or more remaining offers collapse to "buy_variable", one reports its own name,
            // and none reports "illegal_state". For example, [BuyBelverex, TakeByBelverex] gives
            // "buy_variable".
            return if (availableSecondaryOfferList.size > 1) {
                SECONDARY_OFFER_BUY_VARIABLE
            } else if (availableSecondaryOfferList.size == 1) {
                val secondaryOffer = availableSecondaryOfferList[0]
                secondaryOffer.getSecondaryOfferTypeNameForAnalytic()
            } else {
                SECONDARY_OFFER_ILLEGAL_STATE
            }
        }

        /**
         * Get book offer name according to analytic names
         */
        private fun List<SecondaryDravaZoDomain>.getOtherSecondaryOfferNameForAnalytic(): String =
            when {
                (this.size > 1) -> SECONDARY_OFFER_BUY_VARIABLE
                (this.size == 1) -> this[0].getSecondaryOfferTypeNameForAnalytic()
                else -> SECONDARY_OFFER_ILLEGAL_STATE
            }

        /**
         * Get secondary book offer name according to analytic names
         */
        private fun SecondaryDravaZoDomain.getSecondaryOfferTypeNameForAnalytic(): String =
            when (type) {
                is SecondaryDravaZoTypeDomain.BuyBelverex -> BUY_BELVEREX_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.BuyLitresSubscription -> BUY_SUBSCRIPTION_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.MegafonOneClick -> MEGAFON_ONE_CLICK_OFFER
                is SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase -> PPD_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.Ppd -> PPD_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.RenewBelverex -> RENEW_BELVEREX_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> RENEW_SUBSCRIPTION_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.TakeByBelverex -> TAKE_BY_BELVEREX_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken -> TAKE_BY_SUBSCRIPTION_TOKEN_SECONDARY_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.ReadForFreeWithAds -> READ_FREE_WITH_ADS_SECONDARY_OFFER_ANALYTIC_NAME
                is SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription -> WITHOUT_ADS_SUBSCRIPTION
            }

        /**
         * Exhaustive over the container types. Every type uses a local constant except
         * ADVERTISING_SIMILAR_ARTS, which takes its name from its own analyticsBlockName.
         */
        private fun BooksContainerType.getAnalyticName(): String = when (this) {
            BooksContainerType.SIMILAR_ARTS -> SIMILAR_ARTS_SLIDER_TYPE
            BooksContainerType.AUTHOR_OTHERS_BOOKS -> AUTHOR_OTHER_BOOKS_SLIDER_TYPE
            BooksContainerType.BOOK_SEQUENCE -> BOOK_SEQUENCE_SLIDER_TYPE
            BooksContainerType.ADVERTISING_SIMILAR_ARTS -> BooksContainerType.ADVERTISING_SIMILAR_ARTS.analyticsBlockName
            BooksContainerType.SIMILAR_ARTS_CONTENT_BASED -> SIMILAR_ARTS_CONTENT_BASED_SLIDER_TYPE
        }
    }
}
