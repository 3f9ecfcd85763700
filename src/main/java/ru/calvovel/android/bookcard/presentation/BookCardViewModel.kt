/*
 * Drives the book card. On creation it registers five listeners (account, currency, download,
 * purchase, library), starts the first load and starts its flow subscriptions; onCleared removes
 * those same five listeners. Every piece loaded for a book is merged into gatheredBookDataMap
 * through updateBookData, and refreshBookCard rebuilds the whole list from the card's own entry,
 * under a mutex on the UI dispatcher. Loading happens in stages: the book first, then alternative
 * versions, offers, collections, chapters or episodes, author subscriptions, reviews and quotes,
 * each in its own coroutine, so they finish in any order. Clicks from the adapters and menus
 * either navigate at once or launch one of the closure classes, and full reloads go through
 * reloadBook, which keeps the newest job in reloadJob.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.bookcard.domain.BookType
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.chapters.ChaptersRowAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodesAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.header.HeaderAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonAdapter
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain
import ru.calvovel.android.network.foundation.models.purchase.PromotionType
import ru.calvovel.android.strings.R
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.domain.usecase.AuthorSubscriptionChange
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.BookInfoForMenuMapper
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.IsSubscribeToBookUpdateAvailableUseCase
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.domain.analytics.SendBlockViewEventScenario
import ru.calvovel.android.bookcard.domain.analytics.SendPersonClickEventScenario
import ru.calvovel.android.bookcard.domain.analytics.SendPersonFollowClickEventScenario
import ru.calvovel.android.bookcard.domain.analytics.timer.BookCardViewTimerHandler
import ru.calvovel.android.bookcard.domain.creator.BookTypeEnumConverter
import ru.calvovel.android.bookcard.domain.helper.BookCardItemsHelper
import ru.calvovel.android.bookcard.domain.usecase.GetBookWithListsAsyncUseCase
import ru.calvovel.android.bookcard.domain.usecase.GetShortennedOfferFlowDataUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsBookCardNewArchEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsNeedToShowTrialUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsShortennedDravaZoListFlowEnabledScenario
import ru.calvovel.android.bookcard.domain.usecase.OnUserClickTrialUseCase
import ru.calvovel.android.bookcard.domain.usecase.UpdateBookAndOfferInfoUseCase
import ru.calvovel.android.bookcard.presentation.model.AfterUpdateDravaZoInfoAdditionAction
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiStateCreator
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiStateCreator
import ru.calvovel.android.bookcard.presentation.model.BookCardViewModelState
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.bookcard.presentation.model.GatheredBookData
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
import ru.calvovel.android.bookcard.presentation.ui.BookCardMenuAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.rating.RatingItem
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.CoreGetBookCompleteStatusUseCase
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookWithDataOrigin
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.review.ArtReviews
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.currency.CurrencyNotifyDelegate
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.ZeroDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.getSubscriptionTariffIdFromOffer
import ru.calvovel.android.dravazo.domain.scenario.AreNewSubscriptionPlansOnBookCardActiveScenario
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSubscriptionPlansForDravaZoScenario
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.dravazo.presentation.BookCardMainActionUiStateCreator
import ru.calvovel.android.dravazo.presentation.BookCardZeroActionUiStateCreator
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.foundation.booklist.domain.DropWebtoonChaptersCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.GetAdvertisingSimilarBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetAuthorBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.GetContentBasedSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetPodcastEpisodesUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSimilarBooksFoundationUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAdvertisingSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetWebtoonChaptersUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.quotes.Quote
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.usecase.NotifySubscribingToPreorderBookUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.performance.domain.BookCardPerformanceTracer
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentPlayingMediaIdUseScenario
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase
import ru.calvovel.android.quotes.domain.ShareQuoteUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.domain.usecase.GetReviewsWithoutPaginationUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionFlowUseCase
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.webtoon.domain.usecase.SubscribeToWebtoonReadProgress

/**
 * The book card screen: loads the book and what the card shows beside it, builds the list content
 * and runs the card's actions. Most actions run as the BookCardViewModel*Closure* bodies.
 */
class BookCardViewModel internal constructor(
    private val appConfigurationProvider: AppConfigurationProvider,
    internal val bookCardItemsHelper: BookCardItemsHelper,
    internal val libraryManager: LibraryManager,
    internal val bookCardDependencyProvider: BookCardDependencyProvider,
    private val getDetailedCardBookInfoWithDataOriginFoundationScenario: GetDetailedCardBookInfoWithDataOriginFoundationScenario,
    internal val savedState: SavedStateHandle,
    internal val dispatcherProvider: CoroutineDispatcherProvider,
    private val coreGetBookCompleteStatusUseCase: CoreGetBookCompleteStatusUseCase,
    internal val bookDownloadManager: LTBookDownloadManager,
    internal val appNavigator: AppNavigator,
    internal val rateBookUseCase: RateBookUseCase,
    private val getArtQuotesUseCase: GetArtQuotesUseCase,
    internal val likeQuoteUseCase: LikeQuoteUseCase,
    internal val removeQuoteLikeUseCase: RemoveQuoteLikeUseCase,
    private val shareManager: ShareManager,
    private val bookShelvesManager: BookShelvesManager,
    private val bookInfoForMenuMapper: BookInfoForMenuMapper,
    private val getReviewsWithoutPaginationUseCase: GetReviewsWithoutPaginationUseCase,
    internal val reviewDislikeUseCase: ReviewDislikeUseCase,
    internal val reviewLikeUseCase: ReviewLikeUseCase,
    private val getSimilarBooksFoundationUseCase: GetSimilarBooksFoundationUseCase,
    private val bookTypeEnumConverter: BookTypeEnumConverter,
    private val getBookWithListsAsyncUseCase: GetBookWithListsAsyncUseCase,
    private val bookCardMainActionUiStateCreator: BookCardMainActionUiStateCreator,
    private val bookCardSecondaryActionUiStateCreator: BookCardSecondaryActionUiStateCreator,
    private val bookCardZeroActionUiStateCreator: BookCardZeroActionUiStateCreator,
    private val bookCardTrialUiStateCreator: BookCardTrialUiStateCreator,
    private val downloadBookScenario: DownloadBookScenario,
    internal val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val updateBookAndOfferInfoUseCase: UpdateBookAndOfferInfoUseCase,
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val isNeedToIgnoreSecondaryDravaZoListUseCase: IsNeedToIgnoreSecondaryDravaZoListUseCase,
    private val isNeedToCreatePrimaryOfferWithZeroDravaZoUseCase: IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase,
    private val isNeedToShowTrialUseCase: IsNeedToShowTrialUseCase,
    private val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val dislikeQuoteUseCase: DislikeQuoteUseCase,
    internal val removeQuoteDislikeUseCase: RemoveQuoteDislikeUseCase,
    internal val getPodcastEpisodesUseCase: GetPodcastEpisodesUseCase,
    internal val takeBookScenario: TakeBookScenario,
    internal val subscribeOnPlayingStateChangeUseCase: SubscribeOnPlayingStateChangeUseCase,
    internal val getCurrentPlayingMediaIdUseScenario: GetCurrentPlayingMediaIdUseScenario,
    internal val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario,
    private val getCurrentOperatorSubscriptionScenario: GetCurrentOperatorSubscriptionScenario,
    private val accountManager: AccountManager,
    private val getRoleLabelFromRoleTypeUseCase: GetRoleLabelFromRoleTypeUseCase,
    internal val shareQuoteUseCase: ShareQuoteUseCase,
    private val getBooksFromSequenceUseCase: GetBooksFromSequenceUseCase,
    private val getAuthorBooksScenario: GetAuthorBooksScenario,
    private val isSubscribeToBookUpdateAvailableUseCase: IsSubscribeToBookUpdateAvailableUseCase,
    internal val getDravaZoFullInfoScenario: GetDravaZoFullInfoScenario,
    internal val dravaZoBookInfoImplCreator: DravaZoBookInfoImplCreator,
    private val onUserClickTrialUseCase: OnUserClickTrialUseCase,
    private val bookCardViewTimerHandler: BookCardViewTimerHandler,
    private val appAnalytics: AppAnalytics,
    internal val bookCardAnalytics: BookCardAnalytics,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    internal val sendInvalidDravaZoInfoUseCase: SendInvalidDravaZoInfoUseCase,
    private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
    private val bookCardPerformanceTracer: BookCardPerformanceTracer,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val adultContentManager: AdultContentManager,
    internal val getWebtoonChaptersUseCase: GetWebtoonChaptersUseCase,
    private val sendBlockViewEventScenario: SendBlockViewEventScenario,
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val logger: Logger,
    internal val subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    internal val unfollowArtUpdateUseCase: UnfollowArtUpdateUseCase,
    private val unfollowPersonUpdateUseCase: UnfollowPersonUpdateUseCase,
    private val reloadAuthorSubscriptionsUseCase: ReloadAuthorSubscriptionsUseCase,
    internal val subscribeOnAuthorSubscriptionsUseCase: SubscribeOnAuthorSubscriptionsUseCase,
    internal val getAccountInfoUseCase: GetAccountInfoUseCase,
    internal val getSelectionsUseCase: GetSelectionsUseCase,
    private val homepageEditorshipAnalytics: HomepageEditorshipAnalytics,
    private val currencyNotifyProvider: CurrencyNotifyProvider,
    private val subscribeToWebtoonReadProgress: SubscribeToWebtoonReadProgress,
    private val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    private val getUrlForSimilarBooksUseCase: GetUrlForSimilarBooksUseCase,
    private val getUrlForAuthorsOtherBooksUseCase: GetUrlForAuthorsOtherBooksUseCase,
    private val getUrlForBooksFromSequenceUseCase: GetUrlForBooksFromSequenceUseCase,
    private val abTestService: AbTestService,
    private val getUserUseCase: GetUserUseCase,
    internal val isPurchaseActionsAvailableScenario: IsPurchaseActionsAvailableScenario,
    private val areNewSubscriptionPlansOnBookCardActiveScenario: AreNewSubscriptionPlansOnBookCardActiveScenario,
    internal val dropWebtoonChaptersCacheUseCase: DropWebtoonChaptersCacheUseCase,
    internal val getLitresSubscriptionFlowUseCase: GetLitresSubscriptionFlowUseCase,
    internal val sendPersonClickEventScenario: SendPersonClickEventScenario,
    internal val sendPersonFollowClickEventScenario: SendPersonFollowClickEventScenario,
    private val getSecondaryDravaZoListWithPreferredScenario: GetSecondaryDravaZoListWithPreferredScenario,
    internal val notifySubscribingToPreorderBookUseCase: NotifySubscribingToPreorderBookUseCase,
    private val getAdvertisingSimilarBooksScenario: GetAdvertisingSimilarBooksScenario,
    private val getUrlForAdvertisingSimilarBooksUseCase: GetUrlForAdvertisingSimilarBooksUseCase,
    private val getLocalBannerByIdUseCase: GetLocalBannerByIdUseCase,
    internal val getAudioSerialEpisodesUseCase: GetAudioSerialEpisodesUseCase,
    internal val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    private val isShortennedDravaZoListFlowEnabledScenario: IsShortennedDravaZoListFlowEnabledScenario,
    internal val getShortennedOfferFlowDataUseCase: GetShortennedOfferFlowDataUseCase,
    private val activatePromotionUseCase: ActivatePromotionUseCase,
    internal val getBriviToSaleAvailabilityUseCase: GetBriviToSaleAvailabilityUseCase,
    private val subscribeToBookRatingChangedEventUseCase: SubscribeToBookRatingChangedEventUseCase,
    internal val getSubscriptionPlansForDravaZoScenario: GetSubscriptionPlansForDravaZoScenario,
    internal val shouldShowAuthOnAuthorSubscribedUseCase: ShouldShowAuthOnAuthorSubscribedUseCase,
    private val isBookCardNewArchEnabledUseCase: IsBookCardNewArchEnabledUseCase,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    private val sendBookCardOpenAnalyticsUseCase: SendBookCardOpenAnalyticsUseCase,
    private val currencyManager: LTCurrencyManager,
    private val getContentBasedSimilarBooksUseCase: GetContentBasedSimilarBooksUseCase,
) : BaseViewModel<BookCardViewModelState>(),
    GenericBookItemClickListener,
    HeaderAdapter.Listener,
    BooksContainerAdapter.Listener,
    ChaptersRowAdapter.Listener,
    EpisodesAdapter.Listener,
    TagsAndGenresDelegateAdapter.Listener,
    TrialButtonAdapter.TrialButtonListener {

    /** The book this card shows; the fragment puts it into the arguments as "book_id". */
    val bookId: Long = savedState.get<Long>(BOOK_ID_ARG) ?: 0L

    /** Everything loaded so far for each book shown on the card, keyed by the book's hubId. */
    val gatheredBookDataMap: MutableMap<Long, GatheredBookData> = ConcurrentHashMap()

    /** Other versions (text, audio) of the book, loaded from its linked books. */
    private var alternativeBooks: List<DetailedBookDomain> = emptyList()
    // Held only inside refreshBookCard. Because it is a coroutine Mutex, a second refresh suspends
    // while waiting instead of blocking the main thread it runs on.
    private val refreshLock = Mutex()

    /** Webtoon chapters bought to be downloaded rather than opened. */
    var purchasedWebtoonHubIds: List<Long> = emptyList()

    /** The running forced reload of the book, so callers can wait for it. */
    var reloadJob: Job? = null

    /** Routes the list's book actions (reviews, quotes, notifications...) to this model. */
    val accept: (BookAction) -> Unit = BookCardActionHandler(this)

    // Read from the map on each access. It is null until an order has been stored for the card's
    // own bookId, for example by onWebtoonChaptersSortingOrderChanged.
    val currentWebtoonChaptersSortingOrder: ArtsOrderDomain?
        get() = gatheredBookDataMap[bookId]?.webtoonChapterSortingOrder

    // Registered with the account manager in init and removed in onCleared. Login and logout each
    // hand the model to their closure through launch; a failed login is ignored.
    private val userAuthDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            launch(block = BookCardViewModelAccountManagerDelegateUserDidLoginClosure1x1(this@BookCardViewModel))
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) = Unit

        override fun userDidLogout(loginUser: User?) {
            launch(block = BookCardViewModelAccountManagerDelegateUserDidLogoutClosure1x1(this@BookCardViewModel))
        }
    }

    // A currency change only launches its closure; the new Currency value is not passed on, so the
    // closure has to read whatever it needs by itself.
    private val currencyNotifyDelegate = object : CurrencyNotifyDelegate {
        override fun onCurrencyChanged(currency: Currency) {
            launch(block = BookCardViewModelCurrencyNotifyDelegateOnCurrencyChangedClosure1x1(this@BookCardViewModel))
        }
    }

    // Cancelled and failed downloads each give their closure only the book id. The notify flag and
    // the error code are dropped, so both closures act without them.
    private val downloadDelegate = object : LTBookDownloadManager.Delegate {
        override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
            launch(block = BookCardViewModelDownloadManagerDelegateOnDownloadCancelledClosure1x1(this@BookCardViewModel, bookId))
        }

        override fun onDownloadFailed(bookId: Long, errorCode: Int) {
            launch(block = BookCardViewModelDownloadManagerDelegateOnDownloadFailedClosure1x1(this@BookCardViewModel, bookId))
        }
    }

    /** A webtoon chapter taken or bought from the card opens (or downloads); the webtoon itself bought, its chapters reload. */
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        // Start and failure of a purchase are ignored; only completion does anything.
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) = Unit
        // The id is checked against the card book's podcast episodes first, then its webtoon
        // chapters, then bookId itself. An id matching none of them, such as another book's
        // purchase, does nothing, and the PurchaseItemType is never consulted.
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            // An episode of the podcast, taken or bought from the card, plays.
            val episode = gatheredBookDataMap[bookId]?.podcastEpisodes?.firstOrNull { it.hubId == itemId }
            // The early return stops an id that is both an episode and a chapter from being
            // handled twice.
            if (episode != null) return handlePodcastEpisodePurchaseComplete(episode)
            val chapter = gatheredBookDataMap[bookId]?.webtoonChapters?.firstOrNull { it.hubId == itemId }
            // A chapter match wins over the book id. For example, itemId 77 found among the
            // chapters goes to the chapter handler even if bookId were also 77.
            if (chapter != null) handleWebtoonChapterPurchaseComplete(chapter) else if (itemId == bookId) handleBookPurchaseComplete()
        }
    }

    /** The library's answer to the card's take, request or cancel (LibraryManager): the book loaded again, as it now stands. */
    private val libraryDelegate = object : CoreLibraryManagerDelegate {
        // Status changes of other books are ignored. For the card's own book, reloadBook starts a
        // new reload and replaces reloadJob.
        override fun requestStatusDidChange(bookId: Long) {
            if (bookId == this@BookCardViewModel.bookId) reloadBook()
        }

        override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) = Unit
    }

    // The five delegates added here are exactly the five removed in onCleared, so the two lists
    // have to be kept in step.
    init {
        bookCardPerformanceTracer.startNewBookCardPerformanceTracing()
        accountManager.addDelegate(userAuthDelegate)
        currencyNotifyProvider.addDelegate(currencyNotifyDelegate)
        bookDownloadManager.addDelegate(downloadDelegate)
        bookCardDependencyProvider.addPurchaseManagerDelegate(purchaseNotifyDelegate)
        libraryManager.addDelegate(libraryDelegate)
        // The first load runs on the IO dispatcher. The launches after it each start their own
        // coroutine, so none of them waits for the book to load.
        launch(dispatcherProvider.io()) { loadBook() }
        launch(block = BookCardViewModelSubscribeToPlayerStateClosure(this))
        launch(block = BookCardViewModelSubscribeUserConfirmPhoneClosure(this))
        launch(block = BookCardViewModelSubscribeToLitresSubscriptionFlowClosure(this))
        // The webtoon progress, rating change and timer collects each keep their coroutine
        // suspended while their flow runs, handing every value to a collector bound to this model.
        launch { subscribeToWebtoonReadProgress().collect(WebtoonProgressCollector(this@BookCardViewModel)) }
        launch { subscribeToBookRatingChangedEventUseCase().collect(RatingChangedCollector(this@BookCardViewModel)) }
        // filterNotNull means only non-null timer ticks reach TimerTickCollector.
        launch { bookCardViewTimerHandler.timerFlow.filterNotNull().collect(TimerTickCollector(this@BookCardViewModel)) }
    }

    // The state stays None until loadBook sets Loading with the shimmer placeholders.
    override fun createInitialState(): BookCardViewModelState = BookCardViewModelState.None

    // Unregistering happens before the timers are disposed and before super.onCleared, which
    // cancels whatever the base model runs.
    override fun onCleared() {
        accountManager.removeDelegate(userAuthDelegate)
        currencyNotifyProvider.removeDelegate(currencyNotifyDelegate)
        bookDownloadManager.removeDelegate(downloadDelegate)
        bookCardDependencyProvider.removePurchaseManagerDelegate(purchaseNotifyDelegate)
        libraryManager.removeDelegate(libraryDelegate)
        bookCardViewTimerHandler.disposeTimers()
        super.onCleared()
    }

    fun currentBookId(): Long = bookId

    fun currentBook(): DetailedBookDomain? = gatheredBookDataMap[bookId]?.book

    // Null whenever the state is not Data, for instance None or Loading. Every method that patches
    // the state through this returns early until a refresh has produced Data.
    fun currentData(): BookCardViewModelState.Data? = currentStateValue as? BookCardViewModelState.Data

    // Null when the account manager has no user.
    fun currentUserId(): Long? = accountManager.user?.userId

    /** The screen's arguments: where the card was opened from. */
    fun getArgumentsData(): SourceInternalHistory =
        savedState.get<SourceInternalHistory>(SOURCE_INTERNAL_HISTORY_ARG) ?: SourceInternalHistory.unknown

    // Shares the same arguments the card was opened with.
    fun shareSource(): SourceInternalHistory = getArgumentsData()

    // Exposes the same analytics object the card itself uses.
    val shareAnalytics: BookCardAnalytics get() = bookCardAnalytics

    /** Ids of the other versions shown beside the book. */
    fun relatedBookIds(): List<Long> = alternativeBooks.map { it.hubId }

    // Returns null unless the card was opened from a banner that carries a bannerId, a local
    // banner with that id exists, and that banner has event data.
    suspend fun tryGettingBannerEventDataFromSourceInternal(): BannerEventDataDomain? =
        (getArgumentsData().sourceInternal as? SourceInternal.Banner)?.bannerId
            ?.let { getLocalBannerByIdUseCase(it)?.eventData }

    // Shows the shimmer placeholders, then loads the book from cache or network with completeness
    // checked. On failure the trace is dropped and an error snack is sent; nothing else loads and
    // the state stays Loading. On success, tracing stops with the data origin and the book is
    // stored and drawn; after that, alternative versions, the webtoon event and the additional
    // data follow.
    private suspend fun loadBook() {
        setState(BookCardViewModelState.Loading(bookCardItemsHelper.getInitialShimmerPlaceHolderList()))
        // Only this first load asks for completeness validation; updateAlternativeVersions calls
        // getBookData with the default of false.
        val data = getBookData(bookId, RequestDataStrategy.CACHE_OR_NETWORK, true) ?: run {
            bookCardPerformanceTracer.removePerformanceTrace()
            launch(block = BookCardViewModelSendDataLoadingErrorEventClosure(this))
            return
        }
        bookCardPerformanceTracer.stopNewBookCardPerformanceTracing(data.dataOrigin)
        updateBook(book = data.book)
        // The coroutine's own scope is handed in, so the inner launch in updateAlternativeVersions
        // becomes its child and also runs on IO.
        viewModelScope.launch(dispatcherProvider.io()) { updateAlternativeVersions(this, data.book) }
        // At this point only the book is stored, so the event is sent only if chapters were
        // already stored for this id.
        trySendWebtoonAnalyticEvent()
        loadAdditionBookData(data)
    }

    // Converts any load failure into null after logging it, so callers test for null instead of
    // catching.
    suspend fun getBookData(
        id: Long,
        strategy: RequestDataStrategy,
        needValidateForCompleteness: Boolean = false,
    ): DetailedBookWithDataOrigin? = try {
        getDetailedCardBookInfoWithDataOriginFoundationScenario(id, strategy, needValidateForCompleteness)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.e(e)
        null
    }

    /** Loads the linked versions of the book, shown as switchable alternatives on the card. */
    fun updateAlternativeVersions(scope: CoroutineScope, book: DetailedBookDomain) {
        scope.launch {
            // Linked books load one after another; any that fail are dropped by mapNotNull. The
            // list is replaced as a whole only once all of them have finished. With no linked
            // books it becomes empty and the card is still refreshed.
            alternativeBooks = book.linkedBooks.mapNotNull {
                getBookData(it.hubId, RequestDataStrategy.CACHE_OR_NETWORK)?.book
            }
            refreshBookCard()
        }
    }

    /** Sends the webtoon view event once the webtoon and its chapters are known. */
    fun trySendWebtoonAnalyticEvent() {
        val book = currentBook() ?: return
        // Nothing is sent before the book is stored, for a non-webtoon, or while its chapters are
        // null. An empty chapter list counts as known.
        if (book.isWebtoon && gatheredBookDataMap[bookId]?.webtoonChapters != null) {
            bookCardAnalytics.sendOnChaptersClickEvent(book)
        }
    }

    /** Starts the loads of what the card shows beside the book itself. */
    fun loadAdditionBookData(data: DetailedBookWithDataOrigin) {
        val book = data.book
        // Each load below is a separate coroutine, mostly on IO, so they finish in any order.
        // updateBookData's merge keeps a later piece from wiping out an earlier one.
        launch(dispatcherProvider.io()) { loadArtOffers(book, data.dataOrigin) }
        launch(dispatcherProvider.io(), block = BookCardViewModelLoadCollectionsClosure(this, book.hubId))
        if (book.isPodcast) launch(dispatcherProvider.io(), block = BookCardViewModelLoadPodcastEpisodesClosure(this, book.hubId))
        if (book.isWebtoon) launch(dispatcherProvider.io(), block = BookCardViewModelLoadWebtoonChaptersClosure(this, book.hubId))
        if (book.isDraft) launch(dispatcherProvider.io(), block = BookCardViewModelLoadDraftChaptersClosure(data, this))
        // hasChapters is nullable, and only an explicit true starts the episode load.
        if (book.isAnyAudio && book.hasChapters == true) {
            launch(dispatcherProvider.io(), block = BookCardViewModelLoadAudioSerialEpisodesClosure(data, this))
        }
        // Subscriptions are started for every person of the book, with the ids converted to Int.
        launch(dispatcherProvider.io(), block = BookCardViewModelSubscribeOnAuthorSubscriptionsClosure(
            this, book.persons.map { it.id.toInt() }
        ))
        // The reviews and quotes blocks (ReviewsCreator, QuotesCreator) show what these loads gather.
        loadReviews()
        launch(dispatcherProvider.io()) { loadQuotes(book.hubId) }
    }

    /** Loads the book's first quotes for the card's quotes block and redraws the card. */
    private suspend fun loadQuotes(artId: Long) {
        // Asks for at most QUOTES_LIMIT quotes. A Left result or null data returns without storing
        // anything or refreshing, so the quotes already gathered stay.
        val quotes = getArtQuotesUseCase(artId, QUOTES_LIMIT).rightOrNull()?.data ?: return
        updateBookData(artId, quotes = quotes)
        refreshBookCard()
    }

    /** Loads the book's offers and turns them into the card's action buttons. */
    private suspend fun loadArtOffers(book: DetailedBookDomain, origin: BookDataOrigin) {
        // Offers and subscription plans load in parallel inside coroutineScope, so both complete
        // before anything continues, and a failure in either one cancels the other.
        val (info, plans) = coroutineScope {
            val offers = async(block = BookCardViewModelLoadArtOffersGetOffersTaskClosure1x1(this@BookCardViewModel, book, origin))
            val plans = async(block = BookCardViewModelLoadArtOffersGetPlansOrFallbackToOffersTaskClosure1x1(this@BookCardViewModel, book))
            // as? binds tighter than to, so the offers result counts only when it is a
            // DravaZoFullInfo, otherwise info is null. The plans become an empty list when the
            // task returns null or a Left.
            offers.await() as? DravaZoFullInfo to plans.await()?.rightOrNull().orEmpty()
        }
        // Tracing stops even when no offer info came back; after that step the method returns with
        // the card's buttons untouched.
        bookCardPerformanceTracer.stopOffersPerformanceTracing(origin)
        info ?: return
        updateBookData(book.hubId, dravaZoFullInfo = info)
        launch(block = BookCardViewModelSendBookViewEventClosure(this, book, info))
        withContext(dispatcherProvider.ui()) {
            // The buttons are set only on an existing Data state; without one they are skipped,
            // while the stored info is still there for the list build in refreshBookCard.
            val data = currentData() ?: return@withContext
            setState(
                data.copy(
                    bookOfferMainActionUiState = bookCardMainActionUiStateCreator.create(book, info),
                    bookCardZeroActionUiState = bookCardZeroActionUiStateCreator.create(book, info, plans),
                )
            )
        }
        // The secondary state is created on the calling dispatcher, which is IO for both callers
        // here, and then handed to its closure to apply.
        launch(block = BookCardViewModelSetSecondaryActionUiStateClosure(this, bookCardSecondaryActionUiStateCreator.create(info)))
    }

    /** Refreshes the offers of one art, then runs the follow-up step. */
    fun updateDravaZoInfo(artId: Long, action: AfterUpdateDravaZoInfoAdditionAction) {
        // Returns at once when no book is stored for artId, so offers can only be refreshed for a
        // book that was already loaded.
        val book = gatheredBookDataMap[artId]?.book ?: return
        launch(dispatcherProvider.io()) {
            loadArtOffers(book, BookDataOrigin.Remote)
            // The offers are always treated as Remote. The player starts only for
            // TryLaunchPlayerIfAudio on an audio book, and only after loadArtOffers has returned.
            if (action is AfterUpdateDravaZoInfoAdditionAction.TryLaunchPlayerIfAudio && book.isAnyAudio) {
                playOrPauseAudioBookScenario(book.hubId, sourceInternal = getArgumentsData().sourceInternal)
            }
        }
    }

    /** Marks the offers of the book as not loaded, so the buttons wait for fresh ones. */
    fun updateBookState(isDravaZoInfoLoaded: Boolean) {
        // True does nothing. False clears the card book's offer info, which passing a null info
        // alone could not do, because a null piece keeps the old value.
        if (!isDravaZoInfoLoaded) updateBookData(bookId, dravaZoFullInfo = null, clearDravaZoFullInfo = true)
    }

    /** Stores pieces of a book's data; a null piece keeps what was gathered before. */
    fun updateBookData(
        id: Long = bookId,
        book: DetailedBookDomain? = null,
        quotes: List<Quote>? = null,
        reviewDomains: List<ReviewDomain>? = null,
        podcastEpisodes: List<PodcastBookInfo>? = null,
        webtoonChapters: List<BookInfoDomain>? = null,
        collections: List<CollectionItem>? = null,
        audioSerialEpisodes: List<AudioSerialEpisodeDomain>? = null,
        draftChapters: List<DraftChapterDomain>? = null,
        webtoonChapterSortingOrder: ArtsOrderDomain? = null,
        dravaZoFullInfo: DravaZoFullInfo? = null,
        clearDravaZoFullInfo: Boolean = false,
    ) {
        // compute on the ConcurrentHashMap makes the read, merge and write for one id atomic with
        // respect to the other loading coroutines. A missing entry starts from an empty
        // GatheredBookData. Example: with the book already stored, a call carrying only quotes
        // keeps the book and replaces the quotes. Fields that are not parameters here (similar
        // books, subscription data, promotions, expanded episodes) are carried over unchanged by
        // copy. clearDravaZoFullInfo wins over a passed info.
        gatheredBookDataMap.compute(id) { _, old ->
            val data = old ?: GatheredBookData()
            data.copy(
                book = book ?: data.book,
                quotes = quotes ?: data.quotes,
                reviewDomains = reviewDomains ?: data.reviewDomains,
                podcastEpisodes = podcastEpisodes ?: data.podcastEpisodes,
                webtoonChapters = webtoonChapters ?: data.webtoonChapters,
                collections = collections ?: data.collections,
                audioSerialEpisodes = audioSerialEpisodes ?: data.audioSerialEpisodes,
                draftChapters = draftChapters ?: data.draftChapters,
                webtoonChapterSortingOrder = webtoonChapterSortingOrder ?: data.webtoonChapterSortingOrder,
                dravaZoFullInfo = if (clearDravaZoFullInfo) null else dravaZoFullInfo ?: data.dravaZoFullInfo,
            )
        }
    }

    /** Stores a freshly loaded book (and its chapters) and redraws the card. */
    suspend fun updateBook(book: DetailedBookDomain?, webtoonChapters: List<BookInfoDomain>? = null) {
        // A null book returns without a refresh. The book is stored under its own hubId, and
        // refreshBookCard draws only the entry for bookId, so a book with another hubId is stored
        // but not drawn.
        book ?: return
        updateBookData(book.hubId, book = book, webtoonChapters = webtoonChapters)
        refreshBookCard()
    }

    /** Re-applies a book's state to the card; isBook false redraws from the gathered data only. */
    suspend fun applyBookState(isBook: Boolean, bookInfoDomain: DetailedBookDomain, downloadProgress: Int?) {
        if (isBook) updateBookData(bookInfoDomain.hubId, book = bookInfoDomain)
        refreshBookCard()
        // Download progress is set after the refresh has finished, on top of the Data it produced,
        // and is skipped when the state is not Data.
        if (downloadProgress != null) currentData()?.let { setState(it.copy(downLoadProgress = downloadProgress)) }
    }

    /**
     * Builds the card's content from everything gathered for the book. One build at a time, on the
     * main thread as the closures that copy the state: a build from older data can't land after a newer one.
     */
    suspend fun refreshBookCard(): Unit = withContext(dispatcherProvider.ui()) { refreshLock.withLock {
        // Only the entry for bookId is drawn. Without that entry, or without its book, the state
        // is left exactly as it was.
        val gathered = gatheredBookDataMap[bookId] ?: return@withLock
        val book = gathered.book ?: return@withLock
        // Every call rebuilds the whole list from the gathered data, so any block whose piece is
        // still null is built without it.
        val content = bookCardItemsHelper.getItemsList(
            bookInfo = book,
            alternativeBooks = alternativeBooks,
            currentChosenBookId = bookId,
            savedStateHandle = savedState,
            similarBooks = gathered.similarBooks,
            quotes = gathered.quotes,
            authorsBooks = gathered.authorsBooks,
            reviewDomains = gathered.reviewDomains,
            sequenceBooks = gathered.sequenceBooks,
            isNotAutoregUser = isNotAutoregUserUseCase(),
            episodes = gathered.podcastEpisodes?.let { it to bookId },
            expandedEpisodeIds = gathered.expandedEpisodeIds,
            subscriptionData = gathered.subscriptionData ?: SubscriptionData(null, null),
            dravaZoFullInfo = gathered.dravaZoFullInfo,
            isSafeModeUnspecified = getIsSafeModeUnspecifiedOrEnabledUseCase(),
            webtoonChapters = gathered.webtoonChapters,
            lastReadWebtoonChapterId = (book.progress as? Progress.WebtoonProgress)?.lastReadChapterId,
            collections = gathered.collections,
            webtoonChaptersSortingOrder = gathered.webtoonChapterSortingOrder,
            advertisingSimilarBooks = gathered.advertisingSimilarBooks,
            audioSerialEpisodes = gathered.audioSerialEpisodes,
            draftChapters = gathered.draftChapters,
            promotions = gathered.promotions,
            contentBasedSimilarBooks = gathered.contentBasedSimilarBooks,
        )
        val menu = bookInfoForMenuMapper.map(book)
        // An existing Data keeps its other fields, such as the buttons and download progress, and
        // only its content, details and menu are replaced. Otherwise a new Data is made with just
        // these three, and that is how Loading or None gives way to the card.
        setState(
            currentData()?.copy(content = content, bookDetails = book, bookInfoForMenu = menu)
                ?: BookCardViewModelState.Data(content = content, bookDetails = book, bookInfoForMenu = menu)
        )
    } }

    fun reloadBook() {
        // Each call starts a new reload and overwrites reloadJob with it; an earlier reload that
        // is still running is not cancelled.
        reloadJob = launch(dispatcherProvider.io(), block = BookCardViewModelReloadBookClosure(this))
    }

    fun reloadWebtoonData() {
        // Unlike reloadBook, this job is not kept anywhere.
        launch(dispatcherProvider.io(), block = BookCardViewModelReloadWebtoonDataClosure(this))
    }

    /** Puts the server's counts and the user's reaction into the quote shown on the card. */
    suspend fun updateQuotes(quoteId: String, reaction: CurrentUserReaction, likes: Int, dislikes: Int) {
        // Works only on a Data state. The helper returns the patched item list, and the closure
        // receives it together with the quote id and reaction.
        val data = currentData() ?: return
        val items = bookCardItemsHelper.updateQuote(data.content, quoteId, reaction, likes, dislikes)
        launch(block = BookCardViewModelUpdateQuotesClosure1x1(this, items, quoteId, reaction))
    }

    /** Puts a review's new counts and reaction into the card. */
    suspend fun updateReviews(review: ReviewDomain) {
        // Works only on a Data state. The helper returns the item list with the review replaced,
        // and the closure applies it.
        val data = currentData() ?: return
        val items = bookCardItemsHelper.updateReview(data.content, review)
        launch(block = BookCardViewModelUpdateReviewsClosure1x1(this, items, review))
    }

    /** Marks an author as followed or not in the book's persons. */
    suspend fun updateCurrentAuthorSubscriptionState(change: AuthorSubscriptionChange) {
        // Returns when no book is stored. The updated book goes through updateBook, which stores
        // it and redraws the card.
        val book = currentBook() ?: return
        val persons = book.persons.map {
            // Ids are compared as strings, so a numeric person id matches a string authorId. For
            // example, 123 and "123" both become "123". Every person with a matching id gets the
            // new flag.
            if (it.id.toString() == change.authorId.toString()) it.copy(isSubscribed = change.isSubscribed) else it
        }
        updateBook(book = book.copy(persons = persons))
    }

    /** Follows or unfollows an author; a new follow tells the user about book pushes. */
    suspend fun toggleAuthorSubscription(authorId: String, isSubscribed: Boolean) {
        // isSubscribed is the state before the click. False subscribes to the person's
        // notifications; true unfollows, which requires authorId to parse as a Long, otherwise
        // toLong throws NumberFormatException.
        val result = if (!isSubscribed) {
            subscribeToNotificationsUseCase(authorId, NotificationSubscriptionItemType.PERSON)
        } else {
            unfollowPersonUpdateUseCase(authorId.toLong())
        }
        // A Left shows the network failure and nothing else changes. A Right first reloads the
        // author subscriptions, then the snack for a new follow is launched.
        when (result) {
            is Either.Left -> showNetworkFailure(result.value)
            is Either.Right -> {
                reloadAuthorSubscriptionsUseCase.invoke()
                if (!isSubscribed) launch(block = BookCardViewModelToggleAuthorSubscriptionClosure3x1(this))
            }
        }
    }

    fun onAuthorSubscriptionClick(authorId: String) {
        // The closure gets only the author id; the current subscription state is not passed along.
        launch(dispatcherProvider.io(), block = BookCardViewModelOnAuthorSubscriptionClickClosure(this, authorId))
    }

    fun handleFailure(failure: NetworkFailure) = showNetworkFailure(failure)

    // Only NoConnection gets the check-connection message; every other failure shows the generic
    // data-load error.
    fun showNetworkFailure(failure: NetworkFailure) {
        if (failure is NetworkFailure.NoConnection) {
            launch(block = BookCardViewModelSendNoConnectionErrorEventClosure(this))
        } else {
            launch(block = BookCardViewModelSendDataLoadingErrorEventClosure(this))
        }
    }

    /** Adds the book to or removes it from the deferred books. */
    suspend fun onPostponedStatusToggleClick() {
        // Returns when no book is stored. The stored book is handed over as it is, and the reload
        // after it fetches the new postponed state.
        val book = currentBook() ?: return
        bookCardDependencyProvider.toggleBookPostponedStatus(book)
        reloadBook()
    }

    // A rating, review or quote change reloads the whole book; the ids passed in are not used.
    fun onAverageRatingChanged() = reloadBook()

    fun onReviewUpdated(reviewId: Long) = reloadBook()

    fun onQuoteUpdated(quoteId: Long) = reloadBook()

    fun onWebtoonChaptersSortingOrderChanged(order: ArtsOrderDomain) {
        // The order is stored before the chapters closure starts, so
        // currentWebtoonChaptersSortingOrder already returns it while that closure runs.
        updateBookData(bookId, webtoonChapterSortingOrder = order)
        launch(dispatcherProvider.io(), block = BookCardViewModelLoadWebtoonChaptersClosure(this, bookId))
    }

    fun onRatingClick(rating: Int, isFromDialog: Boolean) {
        launch(block = BookCardViewModelOnRatingClickClosure1x1(this, rating, isFromDialog))
    }

    fun onExpandClick(keyForState: String?, bookId: Long) {
        launch(block = BookCardViewModelOnExpandClickClosure(keyForState, this, bookId))
    }

    fun onGenreClick(genreDomain: GenreDomain?) {
        launch(block = BookCardViewModelOnGenreClickClosure1x1(this, genreDomain))
    }

    fun onPersonClick(roleType: Int?, personId: String) {
        // The person click is reported on the IO dispatcher, with the role type passed on even
        // when it is null.
        launch(dispatcherProvider.io(), block = BookCardViewModelSendPersonClickEventClosure(this, roleType, personId))
    }

    fun onPlayEpisodeClick(episode: PodcastBookInfo, podcast: PodcastBookInfo) {
        launch(block = BookCardViewModelOnPlayEpisodeClickClosure1x1(episode, this, podcast, episode.hubId))
    }

    fun onFreeWebtoonChaptersButtonClick() {
        launch(block = BookCardViewModelOnFreeWebtoonChaptersButtonClickClosure(this))
    }

    override fun onChaptersClick() {
        // Returns when no book is stored, so a click before the first load does nothing.
        val book = currentBook() ?: return
        launch(block = BookCardViewModelOpenBookChaptersClosure(this, book))
    }

    fun scrollToRatingClick() {
        // Returns when the state is not Data. indexOfFirst gives -1 when the content has no
        // RatingItem, and then nothing scrolls. Example: a rating item at index 5 makes the
        // closure scroll to 5.
        val position = currentData()?.content?.indexOfFirst { it is RatingItem } ?: return
        if (position >= 0) launch(block = BookCardViewModelScrollToRatingClickClosure3x1(this, position))
    }

    fun onArtNotificationsClick(artId: Long, artType: NotificationSubscriptionItemType, isSubscribed: Boolean) {
        // isSubscribed is the current state: true sends the disable action and false sends the
        // enable action, both through accept to BookCardActionHandler.
        accept(
            if (isSubscribed) BookAction.DisableArtNotificationClick(artId, artType)
            else BookAction.EnableArtNotificationsClick(artId, artType)
        )
    }

    fun onOpenWebtoonChapter(webtoonChapterId: Int, chapterId: Int) {
        // Both Int ids are widened to Long; the first goes to openBook as the book id and the
        // second as the chapter id.
        bookCardDependencyProvider.openBook(webtoonChapterId.toLong(), chapterId.toLong())
    }

    fun pauseBookViewTimers() = bookCardViewTimerHandler.pauseTimers()

    fun tryStartingBookViewTimer() {
        // The view timer starts, for the card's bookId, only once a book is stored.
        if (currentBook() != null) bookCardViewTimerHandler.start(bookId)
    }

    fun removeCardPerformanceTrace() = bookCardPerformanceTracer.removePerformanceTrace()

    /** Book purchase done: the book is loaded again with its offers (a webtoon's chapters fetched afresh). */
    fun handleBookPurchaseComplete() {
        launch(dispatcherProvider.io(), block = BookCardViewModelHandleBookPurchaseCompleteClosure1x1(this))
    }

    fun handleWebtoonChapterPurchaseComplete(chapter: BookInfoDomain) {
        launch(block = BookCardViewModelHandleWebtoonChapterPurchaseCompleteClosure(this, chapter))
    }

    fun handlePodcastEpisodePurchaseComplete(episode: PodcastBookInfo) {
        launch(block = BookCardViewModelHandlePodcastEpisodePurchaseCompleteClosure(this, episode))
    }

    /** A webtoon chapter was clicked: a free one is taken, a paid one opens its upsell. */
    fun onReadWebtoonClick(chapter: BookInfoDomain) {
        if (chapter.isFree) {
            // A free chapter is taken on IO, while a paid one goes to its closure on the default
            // launch context.
            launch(dispatcherProvider.io(), block = BookCardViewModelOnReadWebtoonClickClosure1x1(this, chapter))
        } else {
            launch(block = BookCardViewModelOnReadWebtoonClickClosure1x2(this, chapter))
        }
    }

    fun sendInvalidDravaZoNonFatal(bookInfo: DetailedBookDomain, source: SendInvalidDravaZoInfoUseCase.Source) {
        launch(dispatcherProvider.io(), block = BookCardViewModelSendInvalidDravaZoNonFatalClosure(this, bookInfo, source))
    }

    /** The main button: acts on the primary offer, as NextBookInSeriesBlockViewModel.onMainActionClick does. */
    fun onMainActionClick() {
        // Nothing happens until both the book and its offers are stored, so a click made before
        // loadArtOffers has stored the info is dropped.
        val book = currentBook() ?: return
        val dravaZoFullInfo = gatheredBookDataMap[bookId]?.dravaZoFullInfo ?: return
        // Unless the secondary offer list can be ignored, the user picks from the offer list.
        if (!isNeedToIgnoreSecondaryDravaZoListUseCase(dravaZoFullInfo)) {
            bookCardAnalytics.sendPrimaryButtonClickEventForMultipleOffer(book, dravaZoFullInfo)
            openDravaZoList(book, dravaZoFullInfo)
            return
        }
        bookCardAnalytics.sendPrimaryButtonClickEvent(book, dravaZoFullInfo)
        // With the list ignorable, the primary offer's type alone selects one of the actions
        // below.
        when (val type = dravaZoFullInfo.primaryDravaZo.type) {
            PrimaryDravaZoTypeDomain.Free -> purchaseDependencyProvider.getBookAsFree(book)
            PrimaryDravaZoTypeDomain.FreeByDistribution -> purchaseDependencyProvider.getTalleZa(book)
            is PrimaryDravaZoTypeDomain.Ppd,
            is PrimaryDravaZoTypeDomain.Preorder -> launch { purchaseBookOrOpenBriviTo(book) }
            // These offer types open the full book or play it.
            PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor,
            PrimaryDravaZoTypeDomain.ReadForFree,
            PrimaryDravaZoTypeDomain.LocalOfferArtIsMine,
            PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription -> openOrPlayBook(book, forTrial = false)
            // ReadForFreeFragment opens only the trial.
            PrimaryDravaZoTypeDomain.ReadForFreeFragment -> openOrPlayBook(book, forTrial = true)
            // Taken by subscription only when the operator subscription covers the book.
            PrimaryDravaZoTypeDomain.TakeBySubscription -> {
                if (bookCardDependencyProvider.provideIsBookAvailableByOperatorSubscription(book)) {
                    openOrPlayBook(book, forTrial = false)
                } else {
                    bookCardDependencyProvider.showOperatorSubscriptionHasProblemDialog()
                }
            }
            is PrimaryDravaZoTypeDomain.TakeByBelverex -> launch(block = BookCardViewModelHandleTakeByBelverexOfferClosure(this, book.title))
            PrimaryDravaZoTypeDomain.FourthArtGift -> purchaseDependencyProvider.getAsFourBookPresent(book)
            // Both library offers make the same request; the library delegate reloads the card
            // when the request status of this book changes.
            PrimaryDravaZoTypeDomain.TakeFromLibrary,
            PrimaryDravaZoTypeDomain.RequestFromLibrary -> libraryManager.requestTheBook(book.hubId)
            is PrimaryDravaZoTypeDomain.BuyBelverex,
            is PrimaryDravaZoTypeDomain.RenewBelverex -> {
                // A temporary (or unknown) user signs in first; nothing is bought without a tariff id.
                if (accountManager.user?.isAutoUser != false) {
                    // user?.isAutoUser != false is true both for an auto user and for no user
                    // (null != false), so either case goes to authentication.
                    bookCardDependencyProvider.startAuth(SourceInternal.BookCard(book.hubId), null, needRequestCredential = true)
                } else {
                    // A null tariff id makes the click do nothing. Otherwise a single month is
                    // bought, with this book as context and the card's arguments as source.
                    type.getSubscriptionTariffIdFromOffer()?.let { tariffId ->
                        purchaseDependencyProvider.purchaseBelverex(
                            tariffId = tariffId,
                            monthCount = 1,
                            contextBookId = book.hubId,
                            source = getArgumentsData()
                        )
                    }
                }
            }
            PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> bookCardDependencyProvider.openBookInLitresApp(book.hubId)
            // A preordered book and available webtoon chapters have no main action here.
            PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered -> Unit
            is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken -> openDravaZoList(book, dravaZoFullInfo)
            is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> Unit
        }
    }

    /** Opens the offer list; an empty list is reported as invalid offer info and opens nothing. */
    private fun openDravaZoList(book: DetailedBookDomain, dravaZoFullInfo: DravaZoFullInfo) {
        // The list comes from the full info, with a preferred entry chosen by the scenario.
        val dravaZoList = getSecondaryDravaZoListWithPreferredScenario(dravaZoFullInfo)
        if (dravaZoList.isEmpty()) {
            sendInvalidDravaZoNonFatal(book, SendInvalidDravaZoInfoUseCase.Source.EMPTY_OFFER_LIST_ART_OFFER_LIST)
            return
        }
        appNavigator.openDravaZoListCompose(book.hubId, dravaZoList, getArgumentsData())
    }

    /** Opens the book in the reader, or plays it when it is an audio book. */
    private fun openOrPlayBook(book: DetailedBookDomain, forTrial: Boolean) {
        if (book.isAnyAudio) {
            // forTrial reaches only the player; the reader call takes just the book id.
            bookCardDependencyProvider.playBook(book.hubId, forTrial, SourceInternal.BookCard(book.hubId))
        } else {
            bookCardDependencyProvider.openBook(book.hubId)
        }
    }

    /** Buys the book through the purchase flow, or opens the BriviTo screen when the art is on sale there. */
    suspend fun purchaseBookOrOpenBriviTo(book: DetailedBookDomain) {
        val isBriviToAvailable = coroutineScope {
            // The availability closure is invoked directly inside coroutineScope, so it runs in
            // this coroutine, and any children it starts finish before the answer is used.
            BookCardViewModelPurchaseBookOrOpenBriviToBriviToAvailabilityClosure(this@BookCardViewModel, book).invoke(this)
        }
        if (isBriviToAvailable) {
            // The screen gets the book's actual price from the dependency provider and the card's
            // arguments as source.
            appNavigator.openBriviToScreen(book.hubId, bookCardDependencyProvider.getBooksActualPrice(book), getArgumentsData())
        } else {
            purchaseDependencyProvider.purchaseTheBook(book, getArgumentsData())
        }
    }

    /** Opens the subscription offers of the book; the purchase happens on the offer screen. */
    fun buyLitresSubscription(
        book: DetailedBookDomain,
        dravaZoFullInfo: DravaZoFullInfo,
        isFromZeroButton: Boolean,
        secondaryDravaZoDomain: List<SecondaryDravaZoDomain>,
    ) {
        // An empty list falls back to openDravaZoList, with its own derived list and empty check;
        // a non-empty list opens exactly as given.
        if (secondaryDravaZoDomain.isEmpty()) {
            openDravaZoList(book, dravaZoFullInfo)
        } else {
            appNavigator.openDravaZoListCompose(book.hubId, secondaryDravaZoDomain, getArgumentsData())
        }
    }

    /** The trial button: the trial is noted (postponed) and its fragment is opened or played. */
    fun onTrialClick() {
        val book = currentBook() ?: return
        // The trial is recorded before the analytics and before the fragment opens.
        onUserClickTrialUseCase(book, SourceInternal.BookCard(book.hubId))
        if (book.isAnyAudio) {
            bookCardAnalytics.sendListenFragmentClickEvent(book, getArgumentsData())
        } else {
            // Only the read-fragment event goes through launch; the listen-fragment event is sent
            // inline.
            launch { bookCardAnalytics.sendReadFragmentClickEvent(book, getArgumentsData()) }
        }
        openOrPlayBook(book, forTrial = true)
    }

    /** The zero-price button: buys a subscription or takes the book by the current one. */
    fun onReadBySubscriptionClick() {
        val book = currentBook() ?: return
        val dravaZoFullInfo = gatheredBookDataMap[bookId]?.dravaZoFullInfo ?: return
        // A missing zero offer (null type) or CannotGetBySubscription does nothing.
        // BuyLitresSubscription hands its own secondary offer list to the closure.
        when (val type = dravaZoFullInfo.zeroDravaZo?.type) {
            is ZeroDravaZoTypeDomain.BuyLitresSubscription -> launch(
                block = BookCardViewModelBuyLitresSubscriptionFromZeroButtonClosure(this, book, dravaZoFullInfo, type.secondaryDravaZoDomain)
            )
            ZeroDravaZoTypeDomain.TakeBySubscription -> openOrPlayBook(book, forTrial = false)
            ZeroDravaZoTypeDomain.CannotGetBySubscription, null -> Unit
        }
    }

    /** The user confirmed taking the book by belverex: it is requested with the offer's belverex id. */
    fun onTakeBookByBelverexConfirmed() {
        val book = currentBook() ?: return
        val type = gatheredBookDataMap[bookId]?.dravaZoFullInfo?.primaryDravaZo?.type
        // Does nothing when the stored primary offer is no longer TakeByBelverex, for example
        // after the offers reloaded with another type.
        if (type is PrimaryDravaZoTypeDomain.TakeByBelverex) {
            purchaseDependencyProvider.getBookGiftByToken(bookInfo = book, offerId = type.belverexId, isByBelverex = true)
        }
    }

    /** Back from the checkout: the offers are loaded again, so the buttons show the real state. */
    fun onFragmentResultBackPressed() {
        updateDravaZoInfo(bookId, AfterUpdateDravaZoInfoAdditionAction.None)
    }

    /** A user's reviews were hidden: the card is loaded again without them. */
    fun onBlockUserReviewsButtonClicked(blockedItems: List<Parcelable>?) {
        reloadBook()
    }

    fun openBookInReader(bookId: Long, webtoonChapterId: Long?) {
        bookCardDependencyProvider.openBook(bookId, webtoonChapterId)
    }

    fun onMenuActionClick(action: BookCardMenuAction) {
        // Only ADD_TO_FAVOURITES is handled. The analytics event follows the state before the
        // toggle: a postponed book sends the removal event, any other sends the addition event
        // with the source.
        when (action) {
            BookCardMenuAction.ADD_TO_FAVOURITES -> {
                val book = currentBook() ?: return
                if (book.isPostponed) {
                    bookCardAnalytics.sendRemoveFromFavoritesClickEvent(book)
                } else {
                    bookCardAnalytics.sendAddToFavoritesClickEvent(book, getArgumentsData())
                }
                launch(dispatcherProvider.io()) { onPostponedStatusToggleClick() }
            }
        }
    }

    /** Marks the book as read (listened) or not, from the status waiting to sync or the model's one. */
    fun onCompletionStatusToggleClick() {
        val book = currentBook() ?: return
        launch(dispatcherProvider.io()) {
            // The status is resolved by coreGetBookCompleteStatusUseCase from the model's
            // completeStatus before toggling, and the reload afterwards shows the result.
            bookCardDependencyProvider.toggleBookCompletionStatus(
                book.hubId,
                coreGetBookCompleteStatusUseCase(book.hubId, book.completeStatus)
            )
            reloadBook()
        }
    }

    /** Shares the book's link from the activity shown now. */
    fun shareBook() {
        val book = currentBook() ?: return
        bookCardAnalytics.sendClickShareEvent(book, getArgumentsData())
        // Uses whichever activity ActivityShownObserver reports as shown now; the completion
        // callback is empty.
        shareManager.shareBook(ActivityShownObserver.getCurrentShownActivity(), book) { }
    }

    /** Downloads the book's file for export (a DRM-free book of the user). */
    fun exportBook() {
        bookDownloadManager.downloadBookForExport(bookId, SourceInternal.BookCard(bookId))
    }

    fun addToList() {
        appNavigator.openPutToShelf(bookId, SourceInternal.BookCard(bookId))
    }

    fun removeFromAllLists() {
        launch(dispatcherProvider.io()) {
            // The book leaves every shelf on IO first, and only then does the card reload to show
            // the new shelf state.
            bookShelvesManager.removeBookFromAllShelves(bookId)
            reloadBook()
        }
    }

    fun deleteBookFiles(context: Context) {
        // Deletes the files of the card's own bookId with the flag set to true; the context is not
        // used.
        bookDownloadManager.deleteBookFiles(bookId, true)
    }

    /** Saves the picked additional material to the chosen file. */
    fun downloadBookAdditionalMaterial(additionalMaterial: AdditionalMaterial, uri: Uri) {
        bookCardDependencyProvider.downloadAdditionalMaterials(additionalMaterial, uri)
    }

    /** Reports a shown books slider (sent once per block type by the scenario). */
    fun sendSliderViewEvent(item: BooksContainerItem?) {
        launch(dispatcherProvider.io()) { sendBlockViewEventScenario(item, currentBook()) }
    }

    /** Loads the card's reviews again (after a like or dislike elsewhere) and redraws the card. */
    fun loadReviews() {
        launch(dispatcherProvider.io()) {
            // Asks for at most REVIEWS_LIMIT reviews, passing the title when the book is stored
            // and null otherwise. A null result leaves the stored reviews and the card untouched.
            val reviews = getReviewsWithoutPaginationUseCase(ArtReviews(bookId, currentBook()?.title), REVIEWS_LIMIT)
                ?: return@launch
            updateBookData(bookId, reviewDomains = reviews)
            refreshBookCard()
        }
    }

    /** The card's list clicks (the adapters get this model as their GenericBookItemClickListener). */
    override fun onClick(type: ActionType) {
        // Each action type either navigates at once or hands off to one of this model's methods.
        // Most pass the card itself, SourceInternal.BookCard(bookId), as the source.
        when (type) {
            is ActionType.OpenBook -> appNavigator.openBookCardFragment(
                type.bookId, false, type.isAudio, type.isPodcast, null,
                SourceInternal.BookCard(bookId).asHistory(), type.isAdultContent
            )
            is ActionType.OnCollectionClick -> appNavigator.openEditorialFragment(type.collectionId)
            is ActionType.OpenAllQuotesScreen -> appNavigator.openQuotesListFragment(bookId, sourceInternal = type.sourceInternal)
            is ActionType.OpenSequenceBookListScreen -> {
                currentBook()?.let { bookCardAnalytics.sendSeriesClickEvent(it) }
                appNavigator.openSequence(type.sequenceId, type.sequenceName, SourceInternal.BookCard(bookId))
            }
            is ActionType.OpenSequencesScreen -> appNavigator.openSequenceListFragment(type.bookId)
            is ActionType.OpenRelatedBooks -> openSimilarBooks(type.bookId)
            is ActionType.OpenContentBasedSimilarBooks -> openSimilarBooks(type.bookId)
            is ActionType.ToggleAuthorSubscription -> onAuthorSubscriptionClick(type.authorId)
            is ActionType.OpenAllReviewsScreen -> appNavigator.openReviewsScreen(type.artId, type.reviewId, type.sourceInternal)
            is ActionType.OpenAuthorsBooks -> appNavigator.openAuthorBooksFragment(type.authorId)
            is ActionType.WriteReview -> appNavigator.openWriteReviewFragment(type.artId, SourceInternal.BookCard(type.artId))
            is ActionType.OpenAuthor -> {
                appNavigator.openAuthorFragment(type.id)
                // Opening an author also reports the person click with its role type.
                onPersonClick(type.personType, type.id)
            }
            is ActionType.OpenAllAuthors -> appNavigator.openAuthorsListFragment(
                type.bookId ?: bookId,
                type.personType,
                type.title ?: type.personType?.let { getRoleLabelFromRoleTypeUseCase(it, 2, true) },
                SourceInternal.BookCard(bookId),
            )
            is ActionType.OnOpenAllCollectionsClick ->
                appNavigator.openEditorialListFragment(type.url, null, null, SourceInternal.BookCard(bookId))
            // Goes through scrollToRatingClick, so an absent rating block scrolls nowhere.
            ActionType.ScrollToRatingsBlock -> scrollToRatingClick()
            is ActionType.OpenAllWebtoonChapterScreen -> appNavigator.openWebtoonChaptersScreen(
                type.bookId,
                currentBook()?.currentChaptersCount ?: gatheredBookDataMap[bookId]?.webtoonChapters?.size ?: 0
            )
            is ActionType.OnWebtoonChapterClick -> {
                // As WebtoonChaptersViewModel.onWebtoonClick: an owned chapter opens; the rest are taken or offered.
                val chapter = gatheredBookDataMap[bookId]?.webtoonChapters?.firstOrNull { it.hubId == type.chapterId } ?: return
                // An owned chapter opens in the reader at that chapter of the card's book; any
                // other chapter goes to onReadWebtoonClick, which splits free from paid.
                if (chapter.isMine) openBookInReader(bookId, chapter.hubId) else onReadWebtoonClick(chapter)
            }
            is ActionType.OnWebtoonChapterDownloadClick -> {
                // As WebtoonChaptersViewModel: an owned chapter is downloaded, a free one taken; a paid one does nothing.
                val chapter = gatheredBookDataMap[bookId]?.webtoonChapters?.firstOrNull { it.hubId == type.chapterId } ?: return
                if (chapter.isMine) {
                    // The chapter id itself is downloaded, with the card's bookId as source.
                    bookDownloadManager.downloadBook(type.chapterId, SourceInternal.BookCard(bookId))
                } else if (chapter.isFree) {
                    // The take of a free chapter runs on IO through its closure.
                    launch(dispatcherProvider.io(), block = BookCardViewModelHandleReadWebtoonClosure1x1(this, chapter))
                }
            }
            is ActionType.OpenDraftChaptersScreen ->
                appNavigator.openDraftChapters(type.artId, currentBook()?.currentChaptersCount ?: 0)
            is ActionType.OnDraftChapterClick -> {
                // As DraftChaptersViewModel.onChapterClick: a chapter not yet on sale opens nothing.
                val chapter = gatheredBookDataMap[bookId]?.draftChapters?.firstOrNull { it.id == type.chapterId }
                val book = currentBook()
                // Returns when the chapter is not stored, is soon in sales, or the book is not
                // stored.
                if (chapter == null || chapter.isSoonInSales || book == null) return
                launch(dispatcherProvider.io()) {
                    // A downloaded book opens at once; otherwise downloadBookScenario runs with
                    // the stored book.
                    if (book.isDownloaded) bookCardDependencyProvider.openBook(bookId) else downloadBookScenario(book)
                }
            }
            ActionType.OpenWhatIsDraftDescription ->
                appNavigator.openWhatIsBottomSheet(R.string.bookcard_what_is_draft, R.string.draft_bookcard_description)
            ActionType.OpenAllMetaInfo -> appNavigator.openAllMetaInfoBottomSheet(bookId)
            ActionType.ShowWhatIsPodcastDialog -> bookCardDependencyProvider.showWhatIsPodcastDialog()
            is ActionType.OpenAudioSerialEpisodesScreen -> appNavigator.openAudioSerialEpisodes(type.artId, type.episodesCount)
            is ActionType.OnAudioSerialEpisodeClick -> {
                // Episodes that are not stored are ignored, and a coming-soon one does nothing.
                val episode = gatheredBookDataMap[bookId]?.audioSerialEpisodes?.firstOrNull { it.id == type.episodeId } ?: return
                if (episode.isComingSoon) return
                // An owned or free episode plays the card's book through the player scenario,
                // while any other episode opens its upsell by id.
                if (episode.isOwned || episode.isFree) {
                    launch { playOrPauseAudioBookScenario(bookId, sourceInternal = SourceInternal.BookCard(bookId)) }
                } else {
                    appNavigator.openAudioSerialEpisodeUpsell(bookId, episode.id, false)
                }
            }
            ActionType.ShowWhatIsAudioSerialDialog ->
                appNavigator.openWhatIsBottomSheet(null, R.string.book_card_what_is_audio_serial)
            // Returns when the book is not stored; otherwise its closure handles the buy.
            ActionType.MiniSaleBlockBuy -> currentBook()?.let {
                launch(block = BookCardViewModelHandleMiniSaleBlockBuyClickClosure1x1(this, it))
            }
            is ActionType.OpenAllEpisodesScreen -> appNavigator.openPodcastEpisodesListFragment(type.podcastId, type.podcastName)
            ActionType.OpenOtherBookVersionsScreen -> appNavigator.openOtherBookVersionsFragment(bookId)
            // The sheet opens only when the book carries a warning.
            ActionType.ShowDrugRelatedContentWarning ->
                currentBook()?.drugRelatedContentWarning?.let { appNavigator.openDrugRelatedContentWarningBottomSheet(it) }
        }
    }

    /** The "show all" of the similar books slider (as the list's OpenSimilarArtsList in OpenReaderScenario). */
    private fun openSimilarBooks(artId: Long) {
        // A podcast card asks for the podcast group and any other card asks for all groups. The
        // list is titled with the similar-books string and keyed "similar_arts".
        appNavigator.openBooksList(
            ArtListUrlData.SimilarArtsUrl(
                bookId = artId,
                artGroup = if (currentBook()?.isPodcast == true) ArtGroupDomain.PODCAST.code else ArtGroupDomain.All.code
            ),
            resourceProvider.getString(R.string.tiles_similar),
            "similar_arts",
            LocalListContentType.SimilarArts,
            SourceInternal.BookCard(bookId).asHistory()
        )
    }

    /** Header: another version (text/audio) of the book was picked; its card is opened. */
    override fun onBookTypeSwitch(bookId: Long, bookTypeEnum: BookType) {
        // Picking the version that is already shown does nothing.
        if (bookId == this.bookId) return
        appNavigator.openBookCardFragment(
            bookId, false, bookTypeEnum == BookType.AUDIO, bookTypeEnum == BookType.PODCAST, null,
            SourceInternal.BookCard(this.bookId).asHistory()
        )
    }

    /** A book of one of the card's sliders (as SequenceListViewModel). */
    override fun onBookItemClick(
        bookId: Long,
        isAudio: Boolean,
        isAnyPodcast: Boolean,
        booksContainerType: BooksContainerType,
        clickedBookInfo: BookInfoDomain,
    ) {
        // The slider click is reported only when the current book is stored; navigation happens
        // either way, with the card as source.
        currentBook()?.let { bookCardAnalytics.sendSliderBookItemClickEvent(it, booksContainerType, clickedBookInfo) }
        appNavigator.openBookCardFragment(
            bookId, false, isAudio, isAnyPodcast, null, SourceInternal.BookCard(this.bookId).asHistory()
        )
    }

    /** Chapter comments (as AudioSerialEpisodesViewModel.onCommentsClick). */
    override fun onCommentsClick(firstChapterId: Long, commentsCount: Int) {
        // Returns when no book is stored. Drafts use the draft comment type, and every other book
        // uses the audio serial type.
        val book = currentBook() ?: return
        appNavigator.openSolnoVioScreen(
            bookId = book.hubId,
            chapterId = firstChapterId,
            commentsCount = commentsCount,
            sourceInternal = SourceInternal.BookCard(book.hubId),
            commentContentType = if (book.isDraft) CommentsContentType.DRAFT else CommentsContentType.AUDIO_SERIAL,
        )
    }

    override fun onPlayEpisodeClick(id: Long) {
        // Ids not among the stored episodes are ignored; the episode found fills both the episode
        // and podcast arguments.
        val episode = gatheredBookDataMap[bookId]?.podcastEpisodes?.firstOrNull { it.hubId == id } ?: return
        launch(block = BookCardViewModelOnPlayEpisodeClickClosure1x1(episode, this, episode, episode.hubId))
    }

    /** As PodcastEpisodesViewModel: the episode is kept expanded and the card redrawn. */
    override fun onExpandEpisodeDescriptionClick(id: Long) {
        // computeIfPresent changes nothing if no entry exists for bookId yet, and orEmpty lets the
        // first expanded id start from an empty collection.
        gatheredBookDataMap.computeIfPresent(bookId) { _, data ->
            data.copy(expandedEpisodeIds = data.expandedEpisodeIds.orEmpty() + id)
        }
        // The refresh runs even when nothing was stored.
        launch { refreshBookCard() }
    }

    override fun onTagClick(tag: TagModel) {
        appNavigator.openTagFragment(tag, sourceInternal = SourceInternal.BookCard(bookId))
    }

    /** A genre chip: the genre is requested by its id, then opened as onGenreClick(GenreDomain). */
    override fun onGenreClick(genre: GenreModel) {
        // The chip only has an id, so the full genre is requested on IO first. A Left shows the
        // network failure, and a Right opens the genre.
        launch(dispatcherProvider.io()) {
            when (val result = requestGenreByIdUseCase(genre.id)) {
                is Either.Left -> showNetworkFailure(result.value)
                is Either.Right -> onGenreClick(result.value)
            }
        }
    }

    // The trial button state is ignored; the click goes to onTrialClick.
    override fun onTrialButtonClick(trialButtonState: BookCardTrialUiState?) = onTrialClick()

    /** The promo slider item: a not yet activated promotion is activated (as CheckoutCompletionViewModel) and the card reloaded. */
    fun onPromoItemClick(promoItem: PromoNextBookItem, bookId: Long) {
        // A promotion that is already activated is ignored. Otherwise its type name is mapped
        // through PromotionType.fromString, and a successful activation reloads the book.
        if (promoItem.data.isActivated) return
        launch(dispatcherProvider.io()) {
            when (val result = activatePromotionUseCase(PromotionType.fromString(promoItem.data.type.name))) {
                is Either.Left -> showNetworkFailure(result.value)
                is Either.Right -> reloadBook()
            }
        }
    }

    /** Nothing is reported when a promo item is shown. */
    fun onPromoItemShow(promoItem: PromoNextBookItem) = Unit

    companion object {
        /**
         * The book id is read under this key from SavedStateHandle; a missing value gives 0.
         */
        const val BOOK_ID_ARG = "book_id"
        /**
         * The source history is read under this key; a missing value gives
         * SourceInternalHistory.unknown.
         */
        const val SOURCE_INTERNAL_HISTORY_ARG = "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY"
        // The card shows at most 8 reviews (ReviewsCreator).
        private const val REVIEWS_LIMIT = 8
        // The quotes block adds its "watch all" item from 8 quotes on (QuotesCreator).
        private const val QUOTES_LIMIT = 8
    }
}
