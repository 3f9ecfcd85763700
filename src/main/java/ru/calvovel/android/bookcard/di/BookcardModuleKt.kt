/*
 * Registers the book card feature's objects with Koin: screen view models, the block creators that
 * turn book data into card items, use cases, analytics and repositories. Most entries are
 * factories, so each get() builds a new object. State is shared only through the single
 * definitions, such as BooksDao, the podcast episodes, upsell, shortened offer and launcher
 * objects and the feedback helper, and through scoped definitions that live as long as a
 * fragment's Koin scope. BookCardFragment's scope holds one BookCardViewTimerHandler, and
 * PodcastEpisodesFragment's scope holds one pair of pagination repositories for all of its loading
 * use cases. Lookups go by type at runtime, so a constructor argument with no matching definition
 * in any loaded module fails only when the object that needs it is first requested.
 */
package ru.calvovel.android.bookcard.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

import ru.calvovel.android.dravazo.di.DravaZoAnalyticDependencyProvider
import ru.calvovel.android.dravazo.di.dravaZoModule
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator
import ru.calvovel.android.dravazo.presentation.DravaZoMiniSaleBlockPriceCreator
import ru.calvovel.android.dravazo.presentation.BookCardMainActionUiStateCreator
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase
import ru.calvovel.android.bookcard.data.ShortennedOfferFlowRepositoryImpl
import ru.calvovel.android.bookcard.data.SubscriptionUpsellLastTimeShownRepositoryImpl
import ru.calvovel.android.bookcard.data.UserInterestedArtViewRepositoryImpl
import ru.calvovel.android.bookcard.domain.BookInfoForMenuMapper
import ru.calvovel.android.bookcard.domain.IsSubscribeToBookUpdateAvailableUseCase
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalyticsImpl
import ru.calvovel.android.bookcard.domain.analytics.BookCardFeedbackHelper
import ru.calvovel.android.bookcard.domain.analytics.SendBlockViewEventScenario
import ru.calvovel.android.bookcard.domain.analytics.SendPersonClickEventScenario
import ru.calvovel.android.bookcard.domain.analytics.timer.BookCardViewTimerHandler
import ru.calvovel.android.bookcard.domain.creator.AboutBookBlockCreator
import ru.calvovel.android.bookcard.domain.creator.AboutBookTrialButtonCreator
import ru.calvovel.android.bookcard.domain.creator.AdditionalInfoCreator
import ru.calvovel.android.bookcard.domain.creator.AdditionalMaterialsCreator
import ru.calvovel.android.bookcard.domain.creator.AdvertisingSimilarBooksCreator
import ru.calvovel.android.bookcard.domain.creator.AllPersonsMetaInfoCreator
import ru.calvovel.android.bookcard.domain.creator.ArtLanguageCreator
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodeItemsCreator
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodesBlockCreator
import ru.calvovel.android.bookcard.domain.creator.ContentBasedSimilarBooksCreator
import ru.calvovel.android.bookcard.domain.creator.DrugContentWarningBlockCreator
import ru.calvovel.android.bookcard.domain.analytics.AuthorBlockAnalyticsImpl
import ru.calvovel.android.bookcard.domain.analytics.SendPersonFollowClickEventScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetLinkedBooksWithGroupsUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsBookCardNewArchEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsSequenceUpdatedEntryEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsShortennedDravaZoListFlowEnabledScenario
import ru.calvovel.android.foundation.booklist.domain.GetContentBasedSimilarBooksUseCase
import ru.calvovel.android.shared.homepage.ui.holders.authors.AuthorBlockAnalytics
import ru.calvovel.android.bookcard.domain.creator.AuthorItemsCreator
import ru.calvovel.android.bookcard.domain.creator.AuthorsOtherBooksCreator
import ru.calvovel.android.bookcard.domain.creator.BookHeaderCreator
import ru.calvovel.android.bookcard.domain.creator.BookHeaderCoverCreator
import ru.calvovel.android.bookcard.domain.usecase.IsNewDrugWarningDesignEnabledUseCase
import ru.calvovel.android.bookcard.domain.creator.BookTypeEnumConverter
import ru.calvovel.android.bookcard.domain.creator.ChaptersRowCreator
import ru.calvovel.android.bookcard.domain.creator.ClickableTextRowCreator
import ru.calvovel.android.bookcard.domain.creator.CollectionsCreator
import ru.calvovel.android.bookcard.domain.creator.DraftChapterItemsCreator
import ru.calvovel.android.bookcard.domain.creator.DraftChaptersBlockCreator
import ru.calvovel.android.bookcard.domain.creator.DraftReleasesInfoBlockCreator
import ru.calvovel.android.bookcard.domain.creator.ExtraMetaInfoCreator
import ru.calvovel.android.bookcard.domain.creator.FactoidsCreator
import ru.calvovel.android.bookcard.domain.creator.InfoBlockCreator
import ru.calvovel.android.bookcard.domain.creator.LibraryInfoCreator
import ru.calvovel.android.bookcard.domain.creator.LoyaltyBonusCreator
import ru.calvovel.android.bookcard.domain.creator.MetaInfoCreator
import ru.calvovel.android.bookcard.domain.creator.MiniSaleBlockCreator
import ru.calvovel.android.bookcard.domain.creator.MoreWebtoonChaptersButtonCreator
import ru.calvovel.android.bookcard.domain.creator.NotificationBlockCreator
import ru.calvovel.android.bookcard.domain.creator.OtherBooksBlockCreator
import ru.calvovel.android.bookcard.domain.creator.OtherVersionsListCreator
import ru.calvovel.android.bookcard.domain.creator.PaperBlockCreator
import ru.calvovel.android.bookcard.domain.creator.PodcastEpisodesCreator
import ru.calvovel.android.bookcard.domain.creator.PromoNextBookBlockCreator
import ru.calvovel.android.bookcard.domain.creator.QuotesCreator
import ru.calvovel.android.bookcard.domain.creator.RatingBlockCreator
import ru.calvovel.android.bookcard.domain.creator.ReviewsCreator
import ru.calvovel.android.bookcard.domain.creator.SequenceCreator
import ru.calvovel.android.bookcard.domain.creator.SequenceInfoCreator
import ru.calvovel.android.bookcard.domain.creator.SequencesListCreator
import ru.calvovel.android.bookcard.domain.creator.SimilarBooksCreator
import ru.calvovel.android.bookcard.domain.creator.SortingByDateCreator
import ru.calvovel.android.bookcard.domain.creator.SubscriptionInfoCreator
import ru.calvovel.android.bookcard.domain.creator.TagsCreator
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator
import ru.calvovel.android.bookcard.domain.creator.WebtoonChaptersBlockCreator
import ru.calvovel.android.bookcard.domain.creator.WebtoonChaptersTitleCreator
import ru.calvovel.android.bookcard.domain.generator.review.AddNewRepliesOnExpandAction
import ru.calvovel.android.bookcard.domain.generator.review.AppendNewReviewsAction
import ru.calvovel.android.bookcard.domain.generator.review.GenerateReviewItemsFromResponseAction
import ru.calvovel.android.bookcard.domain.generator.review.GetReviewsExpandedStatesAction
import ru.calvovel.android.bookcard.domain.generator.review.OpenCommentRulesAction
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemAndRepliesInListAction
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemFieldsInListAction
import ru.calvovel.android.bookcard.domain.helper.BookCardItemsHelper
import ru.calvovel.android.bookcard.domain.helper.BookCardItemsHelperImpl
import ru.calvovel.android.bookcard.domain.mapper.BookCardArtTypeMapper
import ru.calvovel.android.bookcard.domain.repository.ShortennedOfferFlowRepository
import ru.calvovel.android.bookcard.domain.repository.SubscriptionUpsellLastTimeShowRepository
import ru.calvovel.android.bookcard.domain.repository.UserInterestedArtViewRepository
import ru.calvovel.android.bookcard.domain.usecase.GetBookWithListsAsyncUseCase
import ru.calvovel.android.bookcard.domain.usecase.GetEpisodesPaginationLoadingStateUseCase
import ru.calvovel.android.bookcard.domain.usecase.GetNeedToMoveAboutBookBlockAboveBonusesBlockUseCase
import ru.calvovel.android.bookcard.domain.usecase.GetShortennedOfferFlowDataUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsDraftsNewUiEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsNeedToMoveTrialFragmentIntoBookCard
import ru.calvovel.android.bookcard.domain.usecase.IsNeedToShowTrialUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsNewSaleButtonsAbTestEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsShortennedDravaZoListFlowEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsTimeToShowSubscriptionUpsellUseCase
import ru.calvovel.android.bookcard.domain.usecase.OnUserClickTrialUseCase
import ru.calvovel.android.bookcard.domain.usecase.SaveLastTimeShownSubscriptionUpsellUseCase
import ru.calvovel.android.bookcard.domain.usecase.TrackBookCardTrialOpenUseCase
import ru.calvovel.android.bookcard.domain.usecase.TrackBookCardViewingDurationUseCase
import ru.calvovel.android.bookcard.domain.usecase.UpdateBookAndOfferInfoUseCase
import ru.calvovel.android.bookcard.navigator.BookCardFragmentLauncherImpl
import ru.calvovel.android.bookcard.presentation.AllMetaInfoViewModel
import ru.calvovel.android.bookcard.presentation.AuthorsListViewModel
import ru.calvovel.android.bookcard.presentation.BookCardViewModel
import ru.calvovel.android.bookcard.presentation.PodcastEpisodesViewModel
import ru.calvovel.android.bookcard.presentation.SequenceListViewModel
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiStateCreator
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiStateCreator
import ru.calvovel.android.bookcard.presentation.reviews.comment.WriteCommentFragment
import ru.calvovel.android.bookcard.presentation.reviews.comment.WriteCommentViewModel
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewViewModel
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewsListFragment
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.bookcard.presentation.ui.PodcastEpisodesFragment
import ru.calvovel.android.bookcard.presentation.ui.otherversions.OtherBookVersionsFragment
import ru.calvovel.android.bookcard.presentation.ui.otherversions.OtherBookVersionsViewModel
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListViewModel
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewViewModel
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.commons.di.BookCardFragmentLauncher
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.EpisodesListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.PodcastEpisodesListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.DropWebtoonChaptersCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.EpisodesListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetAuthorBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetPaginatedEpisodesListFlowUseCase
import ru.calvovel.android.foundation.booklist.domain.GetPodcastEpisodesUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSimilarBooksFoundationUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlForSequenceBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetWebtoonChaptersUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadEpisodesUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.PodcastEpisodesListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.quotes.domain.ShareQuoteUseCase
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.resourceprovider.ResourceProviderImpl
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase
import ru.calvovel.android.subscription.belverex.format.BelverexExclusiveTextFormatter
import ru.calvovel.android.subscription.litres.format.LitresSubscriptionNameFormatter
import ru.calvovel.android.subscription.operator.OperatorSubscriptionNameFormatter

/**
 * Each call returns a new Module object. The lambdas inside are only recorded here and run later,
 * when Koin resolves each type. The function is internal, so code outside this Kotlin module
 * reaches these declarations through newBookcardModule.
 */
internal fun baseBookcardModule(): Module {
    return module {
        // Definitions in this block belong to a BookCardFragment's Koin scope. They can be
        // resolved only through that scope, and the scoped instance is dropped when the scope
        // closes. A lookup from inside the scope falls back to root definitions for any type the
        // scope does not declare itself.
        scope<BookCardFragment> {
            // Every argument comes from Koin; the book id and the other screen arguments are read
            // by the view model from its SavedStateHandle, so no parametersOf is needed.
            viewModel { params ->
                BookCardViewModel(
                    appConfigurationProvider = get(),
                    bookCardItemsHelper = get(),
                    libraryManager = get(),
                    bookCardDependencyProvider = get(),
                    getDetailedCardBookInfoWithDataOriginFoundationScenario = get(),
                    savedState = get(),
                    dispatcherProvider = get(),
                    coreGetBookCompleteStatusUseCase = get(),
                    bookDownloadManager = get(),
                    appNavigator = get(),
                    rateBookUseCase = get(),
                    getArtQuotesUseCase = get(),
                    likeQuoteUseCase = get(),
                    removeQuoteLikeUseCase = get(),
                    shareManager = get(),
                    bookShelvesManager = get(),
                    bookInfoForMenuMapper = get(),
                    getReviewsWithoutPaginationUseCase = get(),
                    reviewDislikeUseCase = get(),
                    reviewLikeUseCase = get(),
                    getSimilarBooksFoundationUseCase = get(),
                    bookTypeEnumConverter = get(),
                    getBookWithListsAsyncUseCase = get(),
                    bookCardMainActionUiStateCreator = get(),
                    bookCardSecondaryActionUiStateCreator = get(),
                    bookCardZeroActionUiStateCreator = get(),
                    bookCardTrialUiStateCreator = get(),
                    downloadBookScenario = get(),
                    purchaseDependencyProvider = get(),
                    updateBookAndOfferInfoUseCase = get(),
                    subscriptionHelperWrapper = get(),
                    isNeedToIgnoreSecondaryDravaZoListUseCase = get(),
                    isNeedToCreatePrimaryOfferWithZeroDravaZoUseCase = get(),
                    isNeedToShowTrialUseCase = get(),
                    isNotAutoregUserUseCase = get(),
                    resourceProvider = get(
                        qualifier = named(
                            "BOOK_CARD_RESOURCE_PROVIDER"
                        )
                    ),
                    dislikeQuoteUseCase = get(),
                    removeQuoteDislikeUseCase = get(),
                    getPodcastEpisodesUseCase = get(),
                    takeBookScenario = get(),
                    subscribeOnPlayingStateChangeUseCase = get(),
                    getCurrentPlayingMediaIdUseScenario = get(),
                    playOrPauseAudioBookScenario = get(),
                    getCurrentOperatorSubscriptionScenario = get(),
                    accountManager = get(),
                    getRoleLabelFromRoleTypeUseCase = get(),
                    shareQuoteUseCase = get(),
                    getBooksFromSequenceUseCase = get(),
                    getAuthorBooksScenario = get(),
                    isSubscribeToBookUpdateAvailableUseCase = get(),
                    getDravaZoFullInfoScenario = get(),
                    dravaZoBookInfoImplCreator = get(),
                    onUserClickTrialUseCase = get(),
                    bookCardViewTimerHandler = get(),
                    appAnalytics = get(),
                    bookCardAnalytics = get(),
                    subscriptionAnalytics = get(),
                    sendInvalidDravaZoInfoUseCase = get(),
                    requestGenreByIdUseCase = get(),
                    bookCardPerformanceTracer = get(),
                    getIsSafeModeUnspecifiedOrEnabledUseCase = get(),
                    adultContentManager = get(),
                    getWebtoonChaptersUseCase = get(),
                    sendBlockViewEventScenario = get(),
                    bookViewHolderProvider = get(),
                    logger = get(),
                    subscribeToNotificationsUseCase = get(),
                    unfollowArtUpdateUseCase = get(),
                    unfollowPersonUpdateUseCase = get(),
                    reloadAuthorSubscriptionsUseCase = get(),
                    subscribeOnAuthorSubscriptionsUseCase = get(),
                    getAccountInfoUseCase = get(),
                    getSelectionsUseCase = get(),
                    homepageEditorshipAnalytics = get(),
                    currencyNotifyProvider = get(),
                    subscribeToWebtoonReadProgress = get(),
                    getRecommendationsModelVersionUseCase = get(),
                    getUrlForSimilarBooksUseCase = get(),
                    getUrlForAuthorsOtherBooksUseCase = get(),
                    getUrlForBooksFromSequenceUseCase = get(),
                    abTestService = get(),
                    getUserUseCase = get(),
                    isPurchaseActionsAvailableScenario = get(),
                    areNewSubscriptionPlansOnBookCardActiveScenario = get(),
                    dropWebtoonChaptersCacheUseCase = get(),
                    getLitresSubscriptionFlowUseCase = get(),
                    sendPersonClickEventScenario = get(),
                    sendPersonFollowClickEventScenario = get(),
                    getSecondaryDravaZoListWithPreferredScenario = get(),
                    notifySubscribingToPreorderBookUseCase = get(),
                    getAdvertisingSimilarBooksScenario = get(),
                    getUrlForAdvertisingSimilarBooksUseCase = get(),
                    getLocalBannerByIdUseCase = get(),
                    getAudioSerialEpisodesUseCase = get(),
                    getDraftChaptersUseCase = get(),
                    isShortennedDravaZoListFlowEnabledScenario = get(),
                    getShortennedOfferFlowDataUseCase = get(),
                    activatePromotionUseCase = get(),
                    getBriviToSaleAvailabilityUseCase = get(),
                    subscribeToBookRatingChangedEventUseCase = get(),
                    getSubscriptionPlansForDravaZoScenario = get(),
                    shouldShowAuthOnAuthorSubscribedUseCase = get(),
                    isBookCardNewArchEnabledUseCase = get(),
                    isDraftRebrandingEnabledUseCase = get(),
                    sendBookCardOpenAnalyticsUseCase = get(),
                    currencyManager = get(),
                    getContentBasedSimilarBooksUseCase = get()
                )
            }
            // There is one timer handler per BookCardFragment scope. Every get() for
            // BookCardViewTimerHandler made through this scope returns the same object until the
            // scope closes. That includes a lookup made while building the view model above, if
            // its argument has this type.
            scoped {
                // A scoped instance is built on the first lookup within a scope, not when the
                // scope opens.
                BookCardViewTimerHandler(
                    // The timer creator is built here for each handler, not looked up in the scope.
                    timerCreator = BookcardModuleBaseBookcardModuleClosure1x1x2x1()
                )
            }
        }

        // The use case takes only the postpone scenario; no parameters are read.
        factory { params ->
            OnUserClickTrialUseCase(
                postponeBookScenario = get()
            )
        }

        // A new helper is assembled on every request from the block creators and feature-flag use
        // cases listed below, each resolved by its declared parameter type. Most of those creators
        // are factories in this module, so each helper instance comes with its own new creator
        // objects.
        factory {
            // Callers ask for BookCardItemsHelper, and the trailing bind maps that interface to
            // this implementation. Without the bind, only a request for BookCardItemsHelperImpl
            // itself would match.
            BookCardItemsHelperImpl(
                infoBlockCreator = get(),
                bookCardArtTypeMapper = get(),
                bookAdditionalInfoCreator = get(),
                factoidsCreator = get(),
                metaInfoCreator = get(),
                bookHeaderCreator = get(),
                aboutBookBlockCreator = get(),
                aboutBookTrialButtonCreator = get(),
                extraMetaInfoCreator = get(),
                additionalMaterialsCreator = get(),
                libraryInfoCreator = get(),
                tagsCreator = get(),
                ratingBlockCreator = get(),
                notificationBlockCreator = get(),
                otherBooksBlockCreator = get(),
                chaptersRowCreator = get(),
                similarBooksCreator = get(),
                quotesCreator = get(),
                authorsOtherBooksCreator = get(),
                reviewsCreator = get(),
                languageCreator = get(),
                sequenceCreator = get(),
                episodesCreator = get(),
                subscriptionInfoCreator = get(),
                miniSaleBlockCreator = get(),
                webtoonChaptersBlockCreator = get(),
                sequenceInfoCreator = get(),
                collectionsCreator = get(),
                advertisingSimilarBooksCreator = get(),
                getIsAboutBlockAboveBonusesBlockUseCase = get(),
                audioSerialEpisodesBlockCreator = get(),
                draftChaptersBlockCreator = get(),
                draftReleasesInfoBlockCreator = get(),
                clickableTextRowCreator = get(),
                promoNextBookBlockCreator = get(),
                isPromoNextBookActiveUseCase = get(),
                isSequenceUpdatedEntryEnabledUseCase = get(),
                drugContentWarningBlockCreator = get(),
                isDraftRebrandingEnabledUseCase = get(),
                isSolnoVioScreenEnabledUseCase = get(),
                authorItemsCreator = get(),
                isBookCardNewArchEnabledUseCase = get(),
                contentBasedSimilarBooksCreator = get()
            )
        }.bind(BookCardItemsHelper::class)

        // The account manager is its only dependency, and it is looked up again for each new
        // instance.
        factory {
            IsSubscribeToBookUpdateAvailableUseCase(
                accountManager = get()
            )
        }

        // factoryOf resolves every parameter of the referenced constructor with get(). A parameter
        // added to BookHeaderCreator therefore needs a definition of its type in some loaded
        // module, or the first lookup fails.
        factoryOf(::BookHeaderCreator)

        // This is declared apart from BookHeaderCreator. Any constructor that takes a
        // BookHeaderCoverCreator receives a new one.
        factoryOf(::BookHeaderCoverCreator)

        // The converter has no dependencies, and a new one is built per request.
        factory {
            BookTypeEnumConverter()
        }

        // Its constructor arguments are resolved by type, the same way as the other factoryOf
        // entries.
        factoryOf(::AboutBookBlockCreator)

        factoryOf(::IsNewDrugWarningDesignEnabledUseCase)

        // This creator is also taken by BookCardItemsHelperImpl through its
        // aboutBookTrialButtonCreator argument, resolved by type.
        factoryOf(::AboutBookTrialButtonCreator)

        // TagsCreator takes no arguments, so a new instance costs nothing beyond the allocation.
        factory {
            TagsCreator()
        }

        factory {
            OtherBooksBlockCreator()
        }

        factory {
            ChaptersRowCreator()
        }

        // The ResourceProvider injected here is the unqualified one. The provider named
        // BOOK_CARD_RESOURCE_PROVIDER further down is reached only by a lookup that passes that
        // name.
        factory {
            SimilarBooksCreator(
                resourceProvider = get()
            )
        }

        // The menu mapper's constructor arguments are resolved by type. BookCardViewModel takes
        // its bookInfoForMenuMapper argument from the container the same way.
        factoryOf(::BookInfoForMenuMapper)

        factory {
            AuthorsOtherBooksCreator(
                resourceProvider = get()
            )
        }

        // The type lives in the foundation book list package but is registered in this module, so
        // its constructor arguments must be resolvable from the modules loaded with it.
        factoryOf(::GetAuthorBooksScenario)

        factory {
            AuthorsOtherBooksCreator(
                resourceProvider = get()
            )
        }

        factory {
            // The single argument is passed by position, and get() infers the type to resolve from
            // that constructor parameter.
            GetBookWithListsAsyncUseCase(get())
        }

        // This root definition serves lookups made outside the podcast episodes scope. Inside
        // PodcastEpisodesFragment's scope, the scoped declaration below is found first.
        factory {
            PodcastEpisodesCreator(
                resourceProvider = get(),
                localeHelper = get()
            )
        }

        factory {
            SequenceCreator(
                resourceProvider = get()
            )
        }

        // GetSimilarBooksFoundationUseCase is built by factoryOf, so every one of its constructor
        // parameters must have a definition of matching type.
        factoryOf(::GetSimilarBooksFoundationUseCase)

        // Combines the detailed book info scenario with the two DravaZo collaborators. All three
        // are looked up anew for each instance.
        factory {
            UpdateBookAndOfferInfoUseCase(
                getDetailedCardBookInfoScenario = get(),
                getDravaZoFullInfoScenario = get(),
                dravaZoBookInfoImplCreator = get()
            )
        }

        // priceCreator is resolved by the constructor's declared parameter type, not by its name.
        // The two DravaZo price creators declared below are different classes, so only the one
        // whose type matches is injected.
        factory {
            MiniSaleBlockCreator(
                priceCreator = get(),
                resourceProvider = get(),
                findMinimalPriceUseCase = get()
            )
        }

        // It takes no arguments; whatever URL it produces depends only on what its callers pass
        // in.
        factory {
            GetUrlForSimilarBooksUseCase()
        }

        // The other versions view model exists only inside this fragment's scope. viewModelOf
        // resolves its constructor by type, including any SavedStateHandle parameter, which Koin
        // supplies for view model definitions.
        scope<OtherBookVersionsFragment> {
            viewModelOf(::OtherBookVersionsViewModel)
        }

        // InfoBlockCreator is one of the creators handed to BookCardItemsHelperImpl. A new one is
        // built for each helper.
        factoryOf(::InfoBlockCreator)

        // The art type mapper is built by factoryOf; it is passed to the items helper as
        // bookCardArtTypeMapper.
        factoryOf(::BookCardArtTypeMapper)

        // Only the locale helper is injected, under the parameter name ltLocaleHelper.
        factory {
            AdditionalInfoCreator(
                ltLocaleHelper = get()
            )
        }

        factoryOf(::FactoidsCreator)

        // MetaInfoCreator has no constructor arguments.
        factory {
            MetaInfoCreator()
        }

        // Besides resources and locale, this creator takes the book card dependency provider,
        // which is resolved by type for each new instance.
        factory {
            ExtraMetaInfoCreator(
                resourceProvider = get(),
                bookCardDependencyProvider = get(),
                localeHelper = get()
            )
        }

        // RatingBlockCreator takes no arguments; a new instance is created per request.
        factory {
            RatingBlockCreator()
        }

        // The audio serial's episodes block and its items (the module's compiled closures 0x38, 0x39).
        @Suppress("UNCHECKED_CAST")
        factory<AudioSerialEpisodesBlockCreator>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x38() as Definition<AudioSerialEpisodesBlockCreator>)
        // Each of these definitions is cast to Definition of its declared type. The cast is
        // unchecked and the annotation silences the warning, so a definition that returns some
        // other type would surface only when the result is used, not when the module is built.
        @Suppress("UNCHECKED_CAST")
        factory<AudioSerialEpisodeItemsCreator>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x39() as Definition<AudioSerialEpisodeItemsCreator>)
        // The module's other compiled closures (0x18, 0x20, 0x45, 0x50, 0x52 to 0x57), each a new instance per lookup.
        @Suppress("UNCHECKED_CAST")
        factory<GetLinkedBooksWithGroupsUseCase>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x18() as Definition<GetLinkedBooksWithGroupsUseCase>)
        // Every lookup builds a new follow-click scenario. SendPersonClickEventScenario,
        // registered further down, is a separate factory of its own.
        @Suppress("UNCHECKED_CAST")
        factory<SendPersonFollowClickEventScenario>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x20() as Definition<SendPersonFollowClickEventScenario>)
        // This scenario and IsShortennedDravaZoListFlowEnabledUseCase further down are separate
        // types with separate definitions. A request for one never returns the other.
        @Suppress("UNCHECKED_CAST")
        factory<IsShortennedDravaZoListFlowEnabledScenario>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x45() as Definition<IsShortennedDravaZoListFlowEnabledScenario>)
        // The flag use case is a factory. Any value it reports is worked out when it is called,
        // not when the module is built.
        @Suppress("UNCHECKED_CAST")
        factory<IsSequenceUpdatedEntryEnabledUseCase>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x50() as Definition<IsSequenceUpdatedEntryEnabledUseCase>)
        @Suppress("UNCHECKED_CAST")
        factory<DrugContentWarningBlockCreator>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x52() as Definition<DrugContentWarningBlockCreator>)
        // The bind makes a request for the homepage AuthorBlockAnalytics interface return a new
        // AuthorBlockAnalyticsImpl. Without it, only a request for the implementation type would
        // resolve.
        @Suppress("UNCHECKED_CAST")
        factory<AuthorBlockAnalyticsImpl>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x53() as Definition<AuthorBlockAnalyticsImpl>) bind AuthorBlockAnalytics::class
        // This new-architecture flag use case is requested both by BookCardViewModel and by
        // BookCardItemsHelperImpl. Each receives its own instance.
        @Suppress("UNCHECKED_CAST")
        factory<IsBookCardNewArchEnabledUseCase>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x54() as Definition<IsBookCardNewArchEnabledUseCase>)
        // The content based similar books creator is passed to the items helper as
        // contentBasedSimilarBooksCreator, resolved by type.
        @Suppress("UNCHECKED_CAST")
        factory<ContentBasedSimilarBooksCreator>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x55() as Definition<ContentBasedSimilarBooksCreator>)
        // The matching use case is requested by BookCardViewModel as
        // getContentBasedSimilarBooksUseCase. Each lookup creates a new instance.
        @Suppress("UNCHECKED_CAST")
        factory<GetContentBasedSimilarBooksUseCase>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x56() as Definition<GetContentBasedSimilarBooksUseCase>)
        @Suppress("UNCHECKED_CAST")
        factory<IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase>(definition = BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x57() as Definition<IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase>)

        // Created per request and bound to UserInterestedArtViewRepository. Any state kept in its
        // own fields lives only as long as that one instance.
        factoryOf(::UserInterestedArtViewRepositoryImpl) bind UserInterestedArtViewRepository::class

        // The trial-open tracker is rebuilt per request; its constructor arguments are resolved by
        // type.
        factoryOf(::TrackBookCardTrialOpenUseCase)

        // The viewing duration tracker is built the same way as the trial-open tracker above.
        factoryOf(::TrackBookCardViewingDurationUseCase)

        // There is one BooksDao for the whole Koin container. It is taken from DatabaseHelper on
        // the first request and reused after that, with DatabaseHelper resolved from the container
        // at that moment.
        single<BooksDao> {
            get<DatabaseHelper>(
            ).getBooksDao()
        }

        // AdditionalMaterialsCreator gets only the use case that loads additional materials.
        factory {
            AdditionalMaterialsCreator(
                getAdditionMaterialsUseCase = get()
            )
        }

        // LibraryInfoCreator needs resources and the locale helper, both resolved per instance.
        factory {
            LibraryInfoCreator(
                resourceProvider = get(),
                localeHelper = get()
            )
        }

        // The loyalty bonus creator's constructor parameters are resolved by type.
        factoryOf(::LoyaltyBonusCreator)

        // Qualified with "BOOK_CARD_RESOURCE_PROVIDER". BookCardViewModel requests it by this
        // exact name. Renaming it on one side breaks resolution
        // at runtime, not at compile time.
        factory(named("BOOK_CARD_RESOURCE_PROVIDER")) {
            // A new provider is built per lookup from the current activity provider and the
            // application context. The bind registers ResourceProvider under the same qualifier,
            // so a lookup for ResourceProvider with this name finds it. The plain resourceProvider
            // = get() calls in this module are served by an unqualified definition.
            ResourceProviderImpl(
                currentActivityProvider = get(),
                applicationContext = get()
            )
        } bind ResourceProvider::class

        // NotificationBlockCreator has no constructor arguments.
        factory {
            NotificationBlockCreator()
        }

        // The quotes block creator takes only resources.
        factory {
            QuotesCreator(
                resourceProvider = get()
            )
        }

        // The reviews block creator takes only resources, the same unqualified provider as the
        // other creators.
        factory {
            ReviewsCreator(
                resourceProvider = get()
            )
        }

        // Its constructor parameters are resolved by type. BookCardItemsHelperImpl receives an
        // instance through its languageCreator argument.
        factoryOf(::ArtLanguageCreator)

        // The book id comes from the SavedStateHandle. WriteReviewViewModel is a plain factory rather than a
        // viewModel definition, so it is not cached in a ViewModelStore and a new instance is
        // created on every resolution.
        factory { params ->
            WriteReviewViewModel(
                coroutineDispatcherProvider = get(),
                sendReviewUseCase = get(),
                savedStateHandle = get(),
                resourceProvider = get(),
                bookCardAnalytics = get(),
                getDetailedCardBookInfoFoundationScenario = get(),
                rateBookUseCase = get(),
                updateBookReviewEventUseCase = get()
            )
        }

        // This class sits in the dravaZo presentation package but is registered here.
        // BookCardViewModel receives a new one as bookCardMainActionUiStateCreator.
        factoryOf(::BookCardMainActionUiStateCreator)

        // The secondary action counterpart of the creator above, also new per request.
        factoryOf(::BookCardSecondaryActionUiStateCreator)

        // The decision is based on the server book source owner type factory and the app
        // configuration. Both are looked up again for each instance.
        factory {
            IsNeedToShowTrialUseCase(
                serverBookSourceOwnerTypeFactory = get(),
                appConfigurationProvider = get()
            )
        }

        // Takes no arguments, so the minimal price depends only on the data passed to it when it
        // is called.
        factory {
            FindMinimalDravaZoPriceUseCase()
        }

        // The main action price creator formats prices through the DravaZo price formatter and
        // also needs resources.
        factory {
            DravaZoMainActionPriceCreator(
                resourceProvider = get(),
                dravaZoPriceFormatter = get()
            )
        }

        // Uses the same formatter type as the main action price creator. Whether the two share one
        // formatter object depends on how that formatter is declared.
        factory {
            DravaZoMiniSaleBlockPriceCreator(
                dravaZoPriceFormatter = get()
            )
        }

        // This view model exists only inside a ReviewsListFragment scope; the screen arguments
        // come from its SavedStateHandle.
        scope<ReviewsListFragment> {
            // The view model reuses the list actions declared near the end of this module. Each is
            // constructed without arguments, so this view model gets its own copies, separate from
            // those of WriteCommentViewModel.
            viewModel { params ->
                ReviewViewModel(
                    coroutineDispatcherProvider = get(),
                    getReviewsUseCase = get(),
                    appNavigator = get(),
                    dislikeReviewUseCase = get(),
                    likeReviewUseCase = get(),
                    bookCardDependencyProvider = get(),
                    savedStateHandle = get(),
                    updateReviewItemFieldsInListAction = get(),
                    updateReviewItemAndRepliesInListAction = get(),
                    generateReviewItemsFromResponseAction = get(),
                    appendNewReviewsAction = get(),
                    addNewRepliesOnExpandAction = get(),
                    getReviewsExpandedStatesAction = get(),
                    openCommentRulesUseCase = get(),
                    isNotAutoregUserUseCase = get(),
                    getDetailedCardBookInfoFoundationScenario = get(),
                    bookCardAnalytics = get()
                )
            }
        }

        // bookInfoMapper is resolved by the constructor's parameter type, alongside resources.
        factory {
            OtherVersionsListCreator(
                resourceProvider = get(),
                bookInfoMapper = get()
            )
        }

        // PaperBlockCreator is built by factoryOf, so a new constructor parameter needs a matching
        // definition.
        factoryOf(::PaperBlockCreator)

        // Scoped to QuotesListFragment. The arguments come from the SavedStateHandle.
        scope<QuotesListFragment> {
            // The quote use cases are resolved again for this screen, so the quotes list and the
            // book card hold separate instances. For example, shareQuoteUseCase gets a new
            // ShareQuoteUseCase from its factory.
            viewModel { params ->
                QuotesListViewModel(
                    savedStateHandle = get(),
                    likeQuoteUseCase = get(),
                    removeLikeQuoteUseCase = get(),
                    dislikeQuoteUseCase = get(),
                    removeQuoteDislikeUseCase = get(),
                    getArtQuotesUseCase = get(),
                    coroutineDispatcherProvider = get(),
                    shareQuoteUseCase = get(),
                    getDetailedCardBookInfoFoundationScenario = get(),
                    bookCardAnalytics = get()
                )
            }
        }

        // Scoped to WriteCommentFragment. parametersOf must carry the review item, the expanded
        // states and the reply id, in the order WriteCommentFragment passes them.
        scope<WriteCommentFragment> {
            // For parametersOf(item, states, id), params[0] is item, params[1] is states and
            // params[2] is id. Swapping two of them puts a value of the wrong type into a
            // constructor argument, which fails when the view model is created. reviewId is read
            // from the third position, even though it appears after sendReplyUseCase in the
            // argument list.
            viewModel { params ->
                WriteCommentViewModel(
                    coroutineDispatcherProvider = get(),
                    isNotAutoregUserUseCase = get(),
                    reviewItem = params[0],
                    expandedStates = params[1],
                    sendReplyUseCase = get(),
                    reviewId = params[2],
                    dislikeReviewUseCase = get(),
                    likeReviewUseCase = get(),
                    bookCardDependencyProvider = get(),
                    updateReviewItemFieldsInListAction = get(),
                    appNavigator = get(),
                    appendNewReviewsAction = get(),
                    addNewRepliesOnExpandAction = get(),
                    openCommentRulesUseCase = get()
                )
            }
        }

        factory {
            SequenceCreator(
                resourceProvider = get()
            )
        }

        // The list creator receives its own new SequenceCreator, because that type is a factory.
        factory {
            SequencesListCreator(
                sequenceCreator = get()
            )
        }

        // Declared at the root, unlike the fragment-scoped view models. It can be obtained from
        // any ViewModelStoreOwner and lives as long as that owner's store.
        viewModelOf(::SequenceListViewModel)

        // The repository is the single PodcastEpisodesListFoundationRepositoryImpl below when this
        // argument has that interface type. Every instance of this use case then works over the
        // same repository object.
        factory {
            GetPodcastEpisodesUseCase(
                podcastEpisodesListFoundationRepository = get()
            )
        }

        // One instance for the container, reachable through
        // PodcastEpisodesListFoundationRepository thanks to the bind.
        singleOf(::PodcastEpisodesListFoundationRepositoryImpl) bind PodcastEpisodesListFoundationRepository::class

        // Groups the episodes screen's view model with its loading use cases and two scoped
        // repositories. The view model and every use case resolved through one scope talk to the
        // same pair of repository objects, and a new fragment scope starts with new ones.
        scope<PodcastEpisodesFragment> {
            // bookCardItemsHelper here is a new BookCardItemsHelperImpl from the root factory,
            // separate from the helper held by BookCardViewModel.
            viewModel { params ->
                PodcastEpisodesViewModel(
                    savedStateHandle = get(),
                    loadEpisodesUseCase = get(),
                    getPaginatedEpisodesListFlowUseCase = get(),
                    coroutineDispatcherProvider = get(),
                    episodesCreator = get(),
                    loadMoreArtListByUrlUseCase = get(),
                    hasMoreArtListByUrlUseCase = get(),
                    navigator = get(),
                    bookCardDependencyProvider = get(),
                    takeBookScenario = get(),
                    bookCardItemsHelper = get(),
                    subscribeOnPlayerStateChanged = get(),
                    playOrPauseAudioBookScenario = get(),
                    getCurrentPlayingMediaIdUseScenario = get(),
                    getEpisodesPaginationLoadingStateUseCase = get(),
                    getCurrentOperatorSubscriptionScenario = get(),
                    getAllSubscriptionsUseCase = get()
                )
            }
            // Built over the scoped episodes repository; no parameters are read.
            factory { params ->
                GetPaginatedEpisodesListFlowUseCase(
                    episodesListPaginationFoundationRepository = get()
                )
            }
            // Declared inside the scope, so a repository argument of a type bound below resolves
            // to the scoped instance rather than to a root definition.
            factoryOf(::LoadArtListByUrlDataScenario)
            // Scoped factory like the scenario above. A new use case is built per lookup, but it
            // reuses the scope's repositories.
            factoryOf(::LoadArtListByUrlUseCase)
            // Built over the scoped episodes repository, the same object that the paginated flow
            // and loading state use cases in this scope receive.
            factory {
                LoadEpisodesUseCase(
                    episodesListPaginationFoundationRepository = get()
                )
            }
            // One instance per fragment scope, reachable under both interfaces. A lookup for
            // ArtListPaginationFoundationRepository and one for BookFlowFoundationRepository in
            // the same scope return the same object.
            scopedOf(::ArtListPaginationFoundationRepositoryImpl) binds arrayOf(
                ArtListPaginationFoundationRepository::class,
                BookFlowFoundationRepository::class
            )
            // The scoped episodes repository. Lookups for
            // EpisodesListPaginationFoundationRepository within one scope all return this one
            // object.
            scopedOf(::EpisodesListPaginationFoundationRepositoryImpl) bind EpisodesListPaginationFoundationRepository::class
            // Inside this scope this declaration is found before the root one. Both build the
            // creator from the same two dependencies.
            factory {
                PodcastEpisodesCreator(
                    resourceProvider = get(),
                    localeHelper = get()
                )
            }
            // Built over the scoped art list repository; no parameters are read.
            factory { params ->
                LoadMoreArtListByUrlUseCase(
                    artListPaginationHomepageRepository = get()
                )
            }
            // Same scoped repository as the load-more use case.
            factory { params ->
                RefreshArtListByUrlUseCase(
                    artListPaginationHomepageRepository = get()
                )
            }
            // Same scoped repository as the load-more and refresh use cases.
            factory { params ->
                HasMoreArtListByUrlUseCase(
                    artListPaginationHomepageRepository = get()
                )
            }
            // Reads the same scoped episodes repository as LoadEpisodesUseCase and
            // GetPaginatedEpisodesListFlowUseCase, so the three see one shared object.
            factory {
                GetEpisodesPaginationLoadingStateUseCase(
                    episodesListPaginationFoundationRepository = get()
                )
            }
        }

        // The person click scenario. BookCardViewModel takes it as sendPersonClickEventScenario.
        factoryOf(::SendPersonClickEventScenario)

        // A root view model, not tied to any fragment scope. Its constructor is resolved by type.
        viewModelOf(::AllMetaInfoViewModel)

        // The creator for the full persons list takes resources and the locale helper.
        factory {
            AllPersonsMetaInfoCreator(
                resourceProvider = get(),
                localeHelper = get()
            )
        }

        // A Context plus three formatters. Each formatter is declared below without constructor
        // arguments and is built new for each creator.
        factory {
            SubscriptionInfoCreator(
                context = get(),
                belverexExclusiveTextFormatter = get(),
                operatorSubscriptionNameFormatter = get(),
                litresSubscriptionNameFormatter = get(),
                resourceProvider = get()
            )
        }

        // BelverexExclusiveTextFormatter has no constructor arguments.
        factory {
            BelverexExclusiveTextFormatter()
        }

        // The formatter takes no constructor arguments; the Context is passed to format().
        factory {
            OperatorSubscriptionNameFormatter()
        }

        // Like the operator formatter, this takes no constructor arguments.
        factory {
            LitresSubscriptionNameFormatter()
        }

        factory {
            GetPodcastEpisodesUseCase(
                podcastEpisodesListFoundationRepository = get()
            )
        }

        // The authors list view model is declared at the root, so it is obtained from the caller's
        // ViewModelStoreOwner.
        viewModelOf(::AuthorsListViewModel)

        // AuthorItemsCreator is also passed to BookCardItemsHelperImpl as authorItemsCreator.
        factoryOf(::AuthorItemsCreator)

        // This list action and the ones after it, up to GetReviewsExpandedStatesAction, take no
        // constructor arguments. The view models that ask for them receive new instances.
        factory {
            UpdateReviewItemFieldsInListAction()
        }

        factory {
            UpdateReviewItemAndRepliesInListAction()
        }

        // Requested by both ReviewViewModel and WriteCommentViewModel, so each receives its own
        // copy.
        factory {
            AppendNewReviewsAction()
        }

        factory {
            AddNewRepliesOnExpandAction()
        }

        factory {
            GenerateReviewItemsFromResponseAction()
        }

        factory {
            GetReviewsExpandedStatesAction()
        }

        // Needs a navigator and a domain helper. ReviewViewModel and WriteCommentViewModel take it
        // through a parameter named openCommentRulesUseCase.
        factory {
            OpenCommentRulesAction(
                appNavigator = get(),
                domainHelper = get()
            )
        }

        // The role label use case is built with resources only. BookCardViewModel requests it as
        // getRoleLabelFromRoleTypeUseCase.
        factory {
            GetRoleLabelFromRoleTypeUseCase(
                resourceProvider = get()
            )
        }

        // Combines the share manager with the locale helper. Both quotes screens receive their own
        // instance.
        factory {
            ShareQuoteUseCase(
                shareManager = get(),
                localeHelper = get()
            )
        }

        // A factory bound to two interfaces. A lookup for BookCardAnalytics and one for
        // DravaZoAnalyticDependencyProvider each build their own BookCardAnalyticsImpl. This
        // differs from the scoped repository bound to two interfaces in the podcast scope, where
        // both lookups share one object.
        factoryOf(::BookCardAnalyticsImpl) binds arrayOf(
            BookCardAnalytics::class,
            DravaZoAnalyticDependencyProvider::class
        )

        // One feedback helper for the whole container, created on the first request and kept after
        // that.
        singleOf(::BookCardFeedbackHelper)

        // The webtoon chapter loading and cache-dropping use cases are separate factories.
        // BookCardViewModel requests both.
        factoryOf(::GetWebtoonChaptersUseCase)

        factoryOf(::DropWebtoonChaptersCacheUseCase)

        // The webtoon chapters block creator. The title, item and more-button creators that follow
        // are registered the same way.
        factoryOf(::WebtoonChaptersBlockCreator)

        factoryOf(::WebtoonChaptersTitleCreator)

        factoryOf(::WebtoonChapterItemsCreator)

        factoryOf(::MoreWebtoonChaptersButtonCreator)

        // BookCardViewModel requests this scenario as sendBlockViewEventScenario.
        factoryOf(::SendBlockViewEventScenario)

        factoryOf(::GetUrlForAuthorsOtherBooksUseCase)

        factoryOf(::SequenceInfoCreator)

        factoryOf(::CollectionsCreator)

        factoryOf(::GetStringUrlForSequenceBooksScenario)

        factoryOf(::SortingByDateCreator)

        // The upsell check and the save use case get the single repository below when they ask for
        // SubscriptionUpsellLastTimeShowRepository, so both share one repository object.
        factoryOf(::IsTimeToShowSubscriptionUpsellUseCase)

        factoryOf(::SaveLastTimeShownSubscriptionUpsellUseCase)

        // One repository for the container, bound to the interface name
        // SubscriptionUpsellLastTimeShowRepository.
        singleOf(::SubscriptionUpsellLastTimeShownRepositoryImpl) bind SubscriptionUpsellLastTimeShowRepository::class

        // The advertising similar books creator; the items helper receives it as
        // advertisingSimilarBooksCreator.
        factoryOf(::AdvertisingSimilarBooksCreator)

        factoryOf(::GetNeedToMoveAboutBookBlockAboveBonusesBlockUseCase)

        factoryOf(::IsDraftsNewUiEnabledUseCase)

        factoryOf(::IsNewSaleButtonsAbTestEnabledUseCase)

        factoryOf(::IsNeedToMoveTrialFragmentIntoBookCard)

        // The draft chapters block, its items and the releases info block are three separate
        // factories.
        factoryOf(::DraftChaptersBlockCreator)

        factoryOf(::DraftChapterItemsCreator)

        factoryOf(::DraftReleasesInfoBlockCreator)

        factoryOf(::ClickableTextRowCreator)

        // One launcher for the whole container. Any code that depends on the commons
        // BookCardFragmentLauncher interface receives this implementation.
        singleOf(::BookCardFragmentLauncherImpl) bind BookCardFragmentLauncher::class

        // A single repository, so every GetShortennedOfferFlowDataUseCase created below sees the
        // same object when it asks for ShortennedOfferFlowRepository.
        singleOf(::ShortennedOfferFlowRepositoryImpl) bind ShortennedOfferFlowRepository::class

        factoryOf(::GetShortennedOfferFlowDataUseCase)

        factoryOf(::IsShortennedDravaZoListFlowEnabledUseCase)

        // The promo next book creator is used by the items helper. The helper also takes the
        // active-check use case declared next.
        factoryOf(::PromoNextBookBlockCreator)

        factoryOf(::IsPromoNextBookActiveUseCase)

        // BookCardViewModel requests this use case as activatePromotionUseCase.
        factoryOf(::ActivatePromotionUseCase)

        // The trial UI state creator, passed to BookCardViewModel as bookCardTrialUiStateCreator.
        factoryOf(::BookCardTrialUiStateCreator)
    }
}

/**
 * Returns the modules that make up the book card feature. baseBookcardModule is listed first, and
 * the other four modules are added alongside it. Where two modules declare the same type without
 * a qualifier, Koin's override setting decides which declaration wins, so moving a module in this
 * list can change what is injected.
 */
fun newBookcardModule(): List<Module> = listOf(
    baseBookcardModule(),
    dravaZoModule(),
    webtoonChaptersModule(),
    draftChaptersModule(),
    audioSerialEpisodesModule(),
)
