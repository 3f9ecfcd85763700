/*
 * Implements a single two-argument function whose integer selector picks one of several unrelated
 * jobs. Some branches are Koin factory bodies: they pull dependencies from a Scope receiver and
 * return a new object. Others are saver and mapping steps that read only the argument, a
 * coroutine-context fold step, and composable preview bodies run with a Composer receiver and an
 * Int argument. Both parameters are untyped, so each branch casts what it needs, and passing the
 * wrong kind of value for a selector fails with a ClassCastException at run time. The only state
 * is the immutable selector, and the file-level suppression turns off visibility errors so members
 * not public to this module can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextDirection
import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.adultdialog.domain.SyncUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.UserSettingSafeModeRepository
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.scenario.AreNewSubscriptionPlansOnBookCardActiveScenario
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSubscriptionPlansForDravaZoScenario
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.dravazo.presentation.BookCardMainActionUiStateCreator
import ru.calvovel.android.dravazo.presentation.BookCardZeroActionUiStateCreator
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.BookInfoForMenuMapper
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
import ru.calvovel.android.bookcard.presentation.BookCardViewModel
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiStateCreator
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiStateCreator
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.CoreGetBookCompleteStatusUseCase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.di.common.SubscriptionHelperWrapperImpl
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.features.talleza.ui.TalleZaCallbacks
import ru.calvovel.android.features.talleza.ui.TalleZaDataLayout
import ru.calvovel.android.features.talleza.ui.TalleZaUiState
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
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genres.analytics.GenreAnalyticsImpl
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.homepage.domain.usecase.GetFoundationNameForStoreTabUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.notificationsubscription.domain.usecase.NotifySubscribingToPreorderBookUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.performance.domain.BookCardPerformanceTracer
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentPlayingMediaIdUseScenario
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.playerx.data.extractors.AudioExtractorsFactory
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerToolbar
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase
import ru.calvovel.android.quotes.domain.ShareQuoteUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteCard
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.createPreviewModel
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.domain.usecase.GetReviewsWithoutPaginationUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase
import ru.calvovel.android.shared.homepage.ui.holders.banner.ComposableSingletonsBannerItemViewHolderKt
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionFlowUseCase
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.CancelDownloadUseCase
import ru.calvovel.android.webtoon.domain.usecase.SubscribeToWebtoonReadProgress
import ru.calvovel.tea.StateHandlerScope

/**
 * Runs one of several Koin definitions, savers and composable bodies, chosen by [selector].
 */
class DefinitionDispatcher12(val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result depends on the selector alone. The receiver is a Scope, a CoroutineContext or a
     * Composer depending on the branch, and the argument is a grid state, a TextDirection, a
     * context element or the Int passed with a Composer. Branches that ignore a parameter accept
     * anything there, including null. The value returned is a built object, a saved value, a new
     * context, a constant, or Unit for composable bodies.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? = when (selector) {
        // Builds the book card view model in two phases: every dependency is looked up first, then
        // the constructor runs. A missing definition therefore throws before any constructor code
        // runs. Lookup order follows these local declarations, not the constructor's parameter
        // order.
        0 -> {
            // The receiver must be the Koin Scope holding the definitions; any other receiver type
            // fails on this cast before a single lookup happens.
            val scope = receiver as Scope
            // Each get resolves by type only, with no qualifier and no parameters. A type with no
            // definition in the scope throws and aborts the whole build.
            val appConfigurationProvider = scope.get<AppConfigurationProvider>()
            val bookCardItemsHelper = scope.get<BookCardItemsHelper>()
            val libraryManager = scope.get<LibraryManager>()
            val bookCardDependencyProvider = scope.get<BookCardDependencyProvider>()
            // The scope must be able to supply a SavedStateHandle for this view model; if it
            // cannot, this lookup throws just like a missing use case would.
            val savedStateHandle = scope.get<SavedStateHandle>()
            val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
            val coreGetBookCompleteStatusUseCase = scope.get<CoreGetBookCompleteStatusUseCase>()
            // The cancel-download branch also resolves LTBookDownloadManager from a scope. Whether
            // both paths get the same instance depends entirely on how that type is defined in the
            // scope.
            val bookDownloadManager = scope.get<LTBookDownloadManager>()
            val appNavigator = scope.get<AppNavigator>()
            val rateBookUseCase = scope.get<RateBookUseCase>()
            val getArtQuotesUseCase = scope.get<GetArtQuotesUseCase>()
            val likeQuoteUseCase = scope.get<LikeQuoteUseCase>()
            val removeQuoteLikeUseCase = scope.get<RemoveQuoteLikeUseCase>()
            val shareManager = scope.get<ShareManager>()
            val bookShelvesManager = scope.get<BookShelvesManager>()
            val bookInfoForMenuMapper = scope.get<BookInfoForMenuMapper>()
            val getReviewsWithoutPaginationUseCase = scope.get<GetReviewsWithoutPaginationUseCase>()
            val reviewDislikeUseCase = scope.get<ReviewDislikeUseCase>()
            val reviewLikeUseCase = scope.get<ReviewLikeUseCase>()
            val getSimilarBooksFoundationUseCase = scope.get<GetSimilarBooksFoundationUseCase>()
            val bookTypeEnumConverter = scope.get<BookTypeEnumConverter>()
            val getBookWithListsAsyncUseCase = scope.get<GetBookWithListsAsyncUseCase>()
            val isNotAutoregUserUseCase = scope.get<IsNotAutoregUserUseCase>()
            val resourceProvider = scope.get<ResourceProvider>()
            val dislikeQuoteUseCase = scope.get<DislikeQuoteUseCase>()
            val removeQuoteDislikeUseCase = scope.get<RemoveQuoteDislikeUseCase>()
            val getPodcastEpisodesUseCase = scope.get<GetPodcastEpisodesUseCase>()
            val takeBookScenario = scope.get<TakeBookScenario>()
            val subscribeOnPlayingStateChangeUseCase = scope.get<SubscribeOnPlayingStateChangeUseCase>()
            val getCurrentPlayingMediaIdUseScenario = scope.get<GetCurrentPlayingMediaIdUseScenario>()
            val playOrPauseAudioBookScenario = scope.get<PlayOrPauseAudioBookScenario>()
            val getCurrentOperatorSubscriptionScenario = scope.get<GetCurrentOperatorSubscriptionScenario>()
            val accountManager = scope.get<AccountManager>()
            val getRoleLabelFromRoleTypeUseCase = scope.get<GetRoleLabelFromRoleTypeUseCase>()
            val shareQuoteUseCase = scope.get<ShareQuoteUseCase>()
            val getBooksFromSequenceUseCase = scope.get<GetBooksFromSequenceUseCase>()
            val getAuthorBooksScenario = scope.get<GetAuthorBooksScenario>()
            val bookCardMainActionUiStateCreator = scope.get<BookCardMainActionUiStateCreator>()
            val bookCardSecondaryActionUiStateCreator = scope.get<BookCardSecondaryActionUiStateCreator>()
            val bookCardTrialUiStateCreator = scope.get<BookCardTrialUiStateCreator>()
            val downloadBookScenario = scope.get<DownloadBookScenario>()
            val purchaseDependencyProvider = scope.get<PurchaseDependencyProvider>()
            val updateBookAndOfferInfoUseCase = scope.get<UpdateBookAndOfferInfoUseCase>()
            val subscriptionHelperWrapper = scope.get<SubscriptionHelperWrapper>()
            val isNeedToIgnoreSecondaryDravaZoListUseCase = scope.get<IsNeedToIgnoreSecondaryDravaZoListUseCase>()
            // Resolved like the neighbouring lookups; the line break only keeps the long type name
            // readable.
            val isNeedToCreatePrimaryOfferWithZeroDravaZoUseCase =
                scope.get<IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase>()
            val isNeedToShowTrialUseCase = scope.get<IsNeedToShowTrialUseCase>()
            // Looked up well after the first few dependencies, yet passed fifth to the
            // constructor. When adding a dependency, place it by the constructor's parameter
            // position, not by where its lookup sits in this list.
            val getDetailedCardBookInfoWithDataOriginFoundationScenario =
                scope.get<GetDetailedCardBookInfoWithDataOriginFoundationScenario>()
            val isSubscribeToBookUpdateAvailableUseCase = scope.get<IsSubscribeToBookUpdateAvailableUseCase>()
            val getDravaZoFullInfoScenario = scope.get<GetDravaZoFullInfoScenario>()
            val dravaZoBookInfoImplCreator = scope.get<DravaZoBookInfoImplCreator>()
            val onUserClickTrialUseCase = scope.get<OnUserClickTrialUseCase>()
            val bookCardViewTimerHandler = scope.get<BookCardViewTimerHandler>()
            // The same AppAnalytics type is also resolved by the genre analytics branch, so both
            // consumers get whatever the scope's definition for that type yields.
            val appAnalytics = scope.get<AppAnalytics>()
            val bookCardAnalytics = scope.get<BookCardAnalytics>()
            val subscriptionAnalytics = scope.get<SubscriptionAnalytics>()
            val sendInvalidDravaZoInfoUseCase = scope.get<SendInvalidDravaZoInfoUseCase>()
            val requestGenreByIdUseCase = scope.get<RequestGenreByIdUseCase>()
            val bookCardPerformanceTracer = scope.get<BookCardPerformanceTracer>()
            val getIsSafeModeUnspecifiedOrEnabledUseCase = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>()
            val adultContentManager = scope.get<AdultContentManager>()
            val getWebtoonChaptersUseCase = scope.get<GetWebtoonChaptersUseCase>()
            val sendBlockViewEventScenario = scope.get<SendBlockViewEventScenario>()
            val bookViewHolderProvider = scope.get<BookViewHolderProvider>()
            val logger = scope.get<Logger>()
            val subscribeToNotificationsUseCase = scope.get<SubscribeToNotificationsUseCase>()
            val getAccountInfoUseCase = scope.get<GetAccountInfoUseCase>()
            val getSelectionsUseCase = scope.get<GetSelectionsUseCase>()
            val homepageEditorshipAnalytics = scope.get<HomepageEditorshipAnalytics>()
            val currencyNotifyProvider = scope.get<CurrencyNotifyProvider>()
            val subscribeToWebtoonReadProgress = scope.get<SubscribeToWebtoonReadProgress>()
            val getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>()
            val getUrlForSimilarBooksUseCase = scope.get<GetUrlForSimilarBooksUseCase>()
            val getUrlForAuthorsOtherBooksUseCase = scope.get<GetUrlForAuthorsOtherBooksUseCase>()
            val getUrlForBooksFromSequenceUseCase = scope.get<GetUrlForBooksFromSequenceUseCase>()
            val isPurchaseActionsAvailableScenario = scope.get<IsPurchaseActionsAvailableScenario>()
            val abTestService = scope.get<AbTestService>()
            val getUserUseCase = scope.get<GetUserUseCase>()
            // One of several split lookups; the wrapping has no effect on resolution order.
            val areNewSubscriptionPlansOnBookCardActiveScenario =
                scope.get<AreNewSubscriptionPlansOnBookCardActiveScenario>()
            val dropWebtoonChaptersCacheUseCase = scope.get<DropWebtoonChaptersCacheUseCase>()
            val getLitresSubscriptionFlowUseCase = scope.get<GetLitresSubscriptionFlowUseCase>()
            val sendPersonClickEventScenario = scope.get<SendPersonClickEventScenario>()
            val sendPersonFollowClickEventScenario = scope.get<SendPersonFollowClickEventScenario>()
            // Resolved here, but passed later in the argument list, just before the preorder
            // notification use case.
            val getSecondaryDravaZoListWithPreferredScenario =
                scope.get<GetSecondaryDravaZoListWithPreferredScenario>()
            val unfollowArtUpdateUseCase = scope.get<UnfollowArtUpdateUseCase>()
            val unfollowPersonUpdateUseCase = scope.get<UnfollowPersonUpdateUseCase>()
            val reloadAuthorSubscriptionsUseCase = scope.get<ReloadAuthorSubscriptionsUseCase>()
            val subscribeOnAuthorSubscriptionsUseCase = scope.get<SubscribeOnAuthorSubscriptionsUseCase>()
            val notifySubscribingToPreorderBookUseCase = scope.get<NotifySubscribingToPreorderBookUseCase>()
            val getAdvertisingSimilarBooksScenario = scope.get<GetAdvertisingSimilarBooksScenario>()
            val getUrlForAdvertisingSimilarBooksUseCase = scope.get<GetUrlForAdvertisingSimilarBooksUseCase>()
            val getLocalBannerByIdUseCase = scope.get<GetLocalBannerByIdUseCase>()
            val getAudioSerialEpisodesUseCase = scope.get<GetAudioSerialEpisodesUseCase>()
            val getDraftChaptersUseCase = scope.get<GetDraftChaptersUseCase>()
            val isShortennedDravaZoListFlowEnabledScenario = scope.get<IsShortennedDravaZoListFlowEnabledScenario>()
            val getShortennedOfferFlowDataUseCase = scope.get<GetShortennedOfferFlowDataUseCase>()
            val activatePromotionUseCase = scope.get<ActivatePromotionUseCase>()
            // Only the line is wrapped; nothing differs from the single-line lookups around it.
            val getBriviToSaleAvailabilityUseCase =
                scope.get<GetBriviToSaleAvailabilityUseCase>()
            val subscribeToBookRatingChangedEventUseCase = scope.get<SubscribeToBookRatingChangedEventUseCase>()
            val getSubscriptionPlansForDravaZoScenario = scope.get<GetSubscriptionPlansForDravaZoScenario>()
            // Fetched near the end, but passed to the constructor right after the secondary action
            // creator. Arguments are positional, so the compiler catches a misplaced value only
            // when the neighbouring parameter types differ.
            val bookCardZeroActionUiStateCreator = scope.get<BookCardZeroActionUiStateCreator>()
            val shouldShowAuthOnAuthorSubscribedUseCase = scope.get<ShouldShowAuthOnAuthorSubscribedUseCase>()
            val isBookCardNewArchEnabledUseCase = scope.get<IsBookCardNewArchEnabledUseCase>()
            val isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>()
            val sendBookCardOpenAnalyticsUseCase = scope.get<SendBookCardOpenAnalyticsUseCase>()
            // The local name drops the type's prefix; it holds the LTCurrencyManager and is the
            // second-to-last constructor argument.
            val currencyManager = scope.get<LTCurrencyManager>()
            val getContentBasedSimilarBooksUseCase = scope.get<GetContentBasedSimilarBooksUseCase>()
            // Arguments are passed by position, 107 of them, matching the 107 lookups above one
            // for one. The trailing comma after the last argument lets a new dependency be
            // appended without editing the previous line.
            BookCardViewModel(
                appConfigurationProvider,
                bookCardItemsHelper,
                libraryManager,
                bookCardDependencyProvider,
                getDetailedCardBookInfoWithDataOriginFoundationScenario,
                savedStateHandle,
                coroutineDispatcherProvider,
                coreGetBookCompleteStatusUseCase,
                bookDownloadManager,
                appNavigator,
                rateBookUseCase,
                getArtQuotesUseCase,
                likeQuoteUseCase,
                removeQuoteLikeUseCase,
                shareManager,
                bookShelvesManager,
                bookInfoForMenuMapper,
                getReviewsWithoutPaginationUseCase,
                reviewDislikeUseCase,
                reviewLikeUseCase,
                getSimilarBooksFoundationUseCase,
                bookTypeEnumConverter,
                getBookWithListsAsyncUseCase,
                bookCardMainActionUiStateCreator,
                bookCardSecondaryActionUiStateCreator,
                bookCardZeroActionUiStateCreator,
                bookCardTrialUiStateCreator,
                downloadBookScenario,
                purchaseDependencyProvider,
                updateBookAndOfferInfoUseCase,
                subscriptionHelperWrapper,
                isNeedToIgnoreSecondaryDravaZoListUseCase,
                isNeedToCreatePrimaryOfferWithZeroDravaZoUseCase,
                isNeedToShowTrialUseCase,
                isNotAutoregUserUseCase,
                resourceProvider,
                dislikeQuoteUseCase,
                removeQuoteDislikeUseCase,
                getPodcastEpisodesUseCase,
                takeBookScenario,
                subscribeOnPlayingStateChangeUseCase,
                getCurrentPlayingMediaIdUseScenario,
                playOrPauseAudioBookScenario,
                getCurrentOperatorSubscriptionScenario,
                accountManager,
                getRoleLabelFromRoleTypeUseCase,
                shareQuoteUseCase,
                getBooksFromSequenceUseCase,
                getAuthorBooksScenario,
                isSubscribeToBookUpdateAvailableUseCase,
                getDravaZoFullInfoScenario,
                dravaZoBookInfoImplCreator,
                onUserClickTrialUseCase,
                bookCardViewTimerHandler,
                appAnalytics,
                bookCardAnalytics,
                subscriptionAnalytics,
                sendInvalidDravaZoInfoUseCase,
                requestGenreByIdUseCase,
                bookCardPerformanceTracer,
                getIsSafeModeUnspecifiedOrEnabledUseCase,
                adultContentManager,
                getWebtoonChaptersUseCase,
                sendBlockViewEventScenario,
                bookViewHolderProvider,
                logger,
                subscribeToNotificationsUseCase,
                unfollowArtUpdateUseCase,
                unfollowPersonUpdateUseCase,
                reloadAuthorSubscriptionsUseCase,
                subscribeOnAuthorSubscriptionsUseCase,
                getAccountInfoUseCase,
                getSelectionsUseCase,
                homepageEditorshipAnalytics,
                currencyNotifyProvider,
                subscribeToWebtoonReadProgress,
                getRecommendationsModelVersionUseCase,
                getUrlForSimilarBooksUseCase,
                getUrlForAuthorsOtherBooksUseCase,
                getUrlForBooksFromSequenceUseCase,
                abTestService,
                getUserUseCase,
                isPurchaseActionsAvailableScenario,
                areNewSubscriptionPlansOnBookCardActiveScenario,
                dropWebtoonChaptersCacheUseCase,
                getLitresSubscriptionFlowUseCase,
                sendPersonClickEventScenario,
                sendPersonFollowClickEventScenario,
                getSecondaryDravaZoListWithPreferredScenario,
                notifySubscribingToPreorderBookUseCase,
                getAdvertisingSimilarBooksScenario,
                getUrlForAdvertisingSimilarBooksUseCase,
                getLocalBannerByIdUseCase,
                getAudioSerialEpisodesUseCase,
                getDraftChaptersUseCase,
                isShortennedDravaZoListFlowEnabledScenario,
                getShortennedOfferFlowDataUseCase,
                activatePromotionUseCase,
                getBriviToSaleAvailabilityUseCase,
                subscribeToBookRatingChangedEventUseCase,
                getSubscriptionPlansForDravaZoScenario,
                shouldShowAuthOnAuthorSubscribedUseCase,
                isBookCardNewArchEnabledUseCase,
                isDraftRebrandingEnabledUseCase,
                sendBookCardOpenAnalyticsUseCase,
                currencyManager,
                getContentBasedSimilarBooksUseCase,
            )
        }
        // Returns a DAO obtained from the database object in the scope.
        1 -> {
            val scope = receiver as Scope
            // This branch never creates a database itself; it asks the scope's AppRoomDatabase for
            // its book-to-linked-book DAO and returns that DAO, not the database.
            scope.get<AppRoomDatabase>().bookToLinkedBookDao()
        }
        // Saves the scroll position of a staggered grid. The receiver is ignored and the state
        // comes in as the argument. The result is a two-element list, indices first and scroll
        // offsets second, so any restoring code must read the two items in that order.
        2 -> {
            // Unlike the Scope branches, this one reads the argument rather than the receiver; a
            // non-grid argument fails on this cast.
            val state = argument as LazyStaggeredGridState
            listOf(
                state.scrollPosition.indices,
                state.scrollPosition.scrollOffsets,
            )
        }
        // Builds the genre analytics implementation around the AppAnalytics instance that the
        // scope supplies.
        3 -> {
            val scope = receiver as Scope
            // The scope is the only input; the argument is never read.
            GenreAnalyticsImpl(scope.get<AppAnalytics>())
        }
        // Takes no dependencies and caches nothing, so every call returns a new StateHandlerScope.
        4 -> {
            StateHandlerScope()
        }
        // Returns the constant true whatever receiver and argument are passed.
        5 -> {
            true
        }
        // TextDirection wraps an Int, so this returns that plain Int, for example for storage;
        // wrapping it again gives back an equal direction. Any other argument type throws.
        6 -> {
            (argument as TextDirection).value
        }
        // One step in combining coroutine contexts: the receiver is the context built so far and
        // the argument is the next element to add. Because CoroutineContext.plus keeps the
        // right-hand element for a key that is already present, a later element replaces an
        // earlier one with the same key.
        7 -> {
            val context = receiver as CoroutineContext
            val element = argument as CoroutineContext.Element
            // Copyable thread-context elements are added as their copyForChild result, so the new
            // context holds its own copy rather than the parent's instance. For example, folding A
            // then X, where X is copyable, yields A plus X.copyForChild().
            if (element is CopyableThreadContextElement<*>) {
                context.plus(element.copyForChild())
            } else {
                // Every other element goes in unchanged, including the ordinary job and dispatcher
                // elements.
                context.plus(element)
            }
        }
        // Builds the use case with no dependencies; each call yields a new instance, because
        // nothing here is cached.
        8 -> {
            GetFoundationNameForStoreTabUseCase()
        }
        // Cancelling needs both the book download manager and the audio download control
        // repository, both taken from the same scope. They are passed in the constructor's order,
        // book manager first.
        9 -> {
            val scope = receiver as Scope
            CancelDownloadUseCase(
                scope.get<LTBookDownloadManager>(),
                scope.get<AudioDownloadControlRepository>(),
            )
        }
        // Returns Unit whatever is passed in, giving a no-op result where a value is still
        // expected.
        10 -> {
            Unit
        }
        // Builds the safe-mode sync use case around the user-setting repository resolved from the
        // scope; nothing else is read.
        11 -> {
            val scope = receiver as Scope
            SyncUserSettingSafeModeUseCase(
                scope.get<UserSettingSafeModeRepository>(),
            )
        }
        // Preview body for a two-action dialog with fixed title, message and button labels. Both
        // callback parameters are empty lambdas, so pressing either button changes nothing. The
        // receiver must be the active Composer and the argument the Int passed along with it.
        12 -> {
            // The body is declared as a composable lambda so that it can be invoked directly with
            // the Composer and Int received by this function.
            val definition: @Composable () -> Unit = {
                LitresTwoActionsDialog(
                    {},
                    "Удалить файл из памяти?",
                    "Книга будет удалена с устройства и недоступна офлайн",
                    "Отмена",
                    "Удалить",
                    {},
                )
            }
            // A composable lambda compiles to a (Composer, Int) function, so it is run with the caller's composer.
            (definition as (Composer, Int) -> Unit)(receiver as Composer, argument as Int)
            // The composition only has side effects, so the branch returns Unit explicitly rather
            // than the call's result.
            Unit
        }
        // Builds the subscription helper wrapper around the AccountProvider resolved from the
        // scope.
        13 -> {
            val scope = receiver as Scope
            SubscriptionHelperWrapperImpl(
                scope.get<AccountProvider>(),
            )
        }
        // Preview body for the TalleZa data layout. It is fed a Data state built from false, an
        // empty string and false, plus a TalleZaCallbacks instance whose two callbacks do nothing.
        14 -> {
            // remember keeps the same MutableState across recompositions, so the state is created
            // only on first composition; without it, each recomposition would build a fresh holder
            // and drop changes.
            val definition: @Composable () -> Unit = {
                TalleZaDataLayout(
                    remember { mutableStateOf(TalleZaUiState.Data(false, "", false)) },
                    TalleZaCallbacks({}, {}),
                )
            }
            (definition as (Composer, Int) -> Unit)(receiver as Composer, argument as Int)
            // Returns Unit, as the other locally defined composable bodies do.
            Unit
        }
        // Runs a ready-made toolbar composable obtained from the player toolbar singletons object,
        // using the given Composer and Int. Unlike the branches that build their own body, this
        // one returns the invocation's result directly instead of an explicit Unit.
        15 -> {
            (ComposableSingletonsPlayerToolbar.getSampleToolbar() as (Composer, Int) -> Unit)(receiver as Composer, argument as Int)
        }
        // Preview body for a quote card built from a preview model with a long quote text and a
        // note. The card gets false for its boolean parameter and six empty callbacks, so no
        // interaction has any effect.
        16 -> {
            val definition: @Composable () -> Unit = {
                val model: QuoteUiModel = createPreviewModel(
                    "Цитата с заметкой — два-три абзаца в самой цитате",
                    "Заметка пользователя в три строки максимум, дальше overflow ellipsis",
                )
                QuoteCard(
                    model,
                    false,
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                )
            }
            (definition as (Composer, Int) -> Unit)(receiver as Composer, argument as Int)
            // Returns Unit once the quote card has been composed.
            Unit
        }
        // Wraps a banner composable held by the banner holder's singletons object in the app
        // theme, so the banner composes with theme values provided.
        17 -> {
            // The cast gives the stored singleton the composable function type that the theme's
            // content parameter expects; if that stored value had a different shape, the cast
            // would fail at run time.
            val definition: @Composable () -> Unit = {
                LitresTheme(
                    content = ComposableSingletonsBannerItemViewHolderKt.`lambda$_1283392438` as @Composable () -> Unit,
                )
            }
            (definition as (Composer, Int) -> Unit)(receiver as Composer, argument as Int)
            // Returns Unit after the themed banner body has run.
            Unit
        }
        // Renders the phone-payment View for the mock of the InputOtp state, so the preview needs
        // no real purchase data.
        18 -> {
            val definition: @Composable () -> Unit = {
                PurchasePhonePaymentUiState.InputOtp.mock().View()
            }
            (definition as (Composer, Int) -> Unit)(receiver as Composer, argument as Int)
            // Returns Unit, like the other preview bodies.
            Unit
        }
        else -> {
            // Every selector not matched above falls through here, including negative values and
            // values above 18. Those get this factory instead of an error.
            // The player module's extractors factory.
            AudioExtractorsFactory()
        }
    }
}
