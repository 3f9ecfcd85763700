package ru.calvovel.android.bookcard.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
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
import ru.calvovel.android.bookcard.domain.creator.AuthorItemsCreator
import ru.calvovel.android.bookcard.domain.creator.AuthorsOtherBooksCreator
import ru.calvovel.android.bookcard.domain.creator.BookHeaderCreator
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
 * Builds the main Koin module for the book card feature. Most definitions here are factories, so
 * every get() returns a new instance. Only BooksDao, the podcast episodes repository, the feedback
 * helper, the upsell repository, the fragment launcher and the shortened offer flow repository are
 * singles. Those singles live as long as the Koin application.
 */
private fun baseBookcardModule(): Module {
    return module {
        // These definitions live in the BookCardFragment scope. BookCardViewTimerHandler is scoped
        // here, so the view model and every other consumer inside one fragment scope share a
        // single timer. Each new fragment scope gets its own timer.
        scope<BookCardFragment> {
            // The caller must pass one parameter. params[0] is forwarded to the webtoon chapters
            // mapper. Resolving this view model without parameters fails at params[0] with an
            // index error.
            viewModel { params ->
                BookCardViewModel(
                    app = get(),
                    remoteRepository = get(),
                    interceptor = get(),
                    resourceProvider = get(
                        qualifier = named(
                            "BOOK_CARD_RESOURCE_PROVIDER"
                        )
                    ),
                    dravaZoInteractor = get(),
                    dravaZoMainActionPriceCreator = get(),
                    dravaZoMiniSaleBlockPriceCreator = get(),
                    userInterestedArtViewRepository = get(),
                    trackBookCardTrialOpenUseCase = get(),
                    trackBookCardViewingDurationUseCase = get(),
                    bookCardViewTimerHandler = get(),
                    bookCardAnalytics = get(),
                    isSubscriptionManager = get(),
                    isSubscribeToBookUpdateAvailableUseCase = get(),
                    webtoonChaptersMapper = get { parametersOf(params[0]) },
                    reviewResourcesRepository = get(),
                    getStringUrlForSequenceBooksScenario = get(),
                    isUserAuthUseCase = get(),
                    getFilialIdScenario = get(),
                    getBookWithListsAsyncUseCase = get(),
                    activatePromotionUseCase = get(),
                    isPromoNextBookActiveUseCase = get(),
                    shortennedFlowRepository = get(),
                    promoNextBookHolder = get(),
                    authManager = get(),
                    analyticsTracker = get(),
                    showSuitableDiscountContentUseCase = get(),
                    bookCardUsingOldApproachUseCase = get(),
                    provideObservableLocalBookSourceUseCase = get(),
                    bookCardTrackAnalytics = get(),
                    bookCardEventsForwarding = get(),
                    directCheckoutManager = get(),
                    isNewSaleButtonsAbTestEnabledUseCase = get(),
                    bookCardObjectsHolder = get(),
                    addBookToMyBooksUseCase = get(),
                    showEpubOrPdfAlertUseCase = get(),
                    canDownloadAsDraftToSharedBookshelfUseCase = get(),
                    canDownloadAsDraftToPersonalBookshelfUseCase = get(),
                    isNeedToMoveTrialFragmentIntoBookCard = get(),
                    showSubscriptionAlertUseCase = get(),
                    openBookInReaderUseCase = get(),
                    canDownloadBooksToPersonalShelfUseCase = get(),
                    processArtClickUseCase = get(),
                    webtoonNowFeatureStatus = get(),
                    trialBookSettings = get()
                )
            }
            // This is scoped, not a factory, so tracked viewing time survives repeated lookups
            // within one fragment. The coroutineScope it receives comes from Koin, not from the
            // view model.
            scoped {
                BookCardViewTimerHandler(
                    coroutineScope = get(),
                    defDispatcher = get()
                )
            }
        }

        // The first parameter is the context. Callers must supply it through parametersOf when
        // resolving this use case, or resolution fails.
        factory { params ->
            OnUserClickTrialUseCase(
                context = params[0],
                router = get(),
                isUserAuthUseCase = get(),
                getUadIdScenario = get(),
                buyTrialUseCase = get(),
                trialBookSettings = get()
            )
        }

        // Bound to BookCardItemsHelper so that consumers which depend on the interface resolve
        // this implementation.
        factory {
            BookCardItemsHelperImpl(
                scenario = get(),
                profileRouter = get(),
                feedsRouter = get(),
                authorBooksScenario = get(),
                getBookWithListsAsyncUseCase = get()
            )
        }.bind(BookCardItemsHelper::class)

        factory {
            IsSubscribeToBookUpdateAvailableUseCase(
                bookDao = get(),
                userRepository = get(),
                reeditionDao = get()
            )
        }

        factoryOf(::BookHeaderCreator)

        factory {
            BookTypeEnumConverter(
                context = get(),
                httpApiDomain = get()
            )
        }

        factoryOf(::AboutBookBlockCreator)

        factoryOf(::AboutBookTrialButtonCreator)

        factory {
            TagsCreator(
                listsStartIntentCreator = get()
            )
        }

        factory {
            OtherBooksBlockCreator(
                listsStartIntentCreator = get(),
                sequencesListId = get()
            )
        }

        factory {
            ChaptersRowCreator(
                httpStaticImageDomain = get()
            )
        }

        factory {
            SimilarBooksCreator(
                listsStartIntentCreator = get(),
                httpApiDomain = get()
            )
        }

        factoryOf(::BookInfoForMenuMapper)

        // AuthorsOtherBooksCreator is declared twice, here and below. Both declarations are
        // identical. Koin registers the later one under the same key, so editing only one of them
        // may have no effect.
        factory {
            AuthorsOtherBooksCreator(
                getAuthorBooksScenario = get(),
                authorBooksListId = get()
            )
        }

        factoryOf(::GetAuthorBooksScenario)

        factory {
            AuthorsOtherBooksCreator(
                getAuthorBooksScenario = get(),
                authorBooksListId = get()
            )
        }

        factory {
            GetBookWithListsAsyncUseCase(get())
        }

        factory {
            PodcastEpisodesCreator(
                context = get(),
                getDraftBadgeTypeUseCase = get(),
                featureFlagInterceptor = get(),
                getDraftsNewChaptersAmountToShow = get(),
                getShouldShowChapterCoverFlowUseCase = get(),
                rounder = get()
            )
        }

        // SequenceCreator is declared again further down with the same arguments. The two
        // declarations must be kept in step, because the later one is the one that gets
        // registered.
        factory {
            SequenceCreator(
                listsStartIntentCreator = get(),
                sequencesListId = get()
            )
        }

        factoryOf(::GetSimilarBooksFoundationUseCase)

        factory {
            UpdateBookAndOfferInfoUseCase(
                bookDao = get(),
                offerDao = get(),
                booksRepository = get(),
                getAllBestPurchaseOffersUseCase = get()
            )
        }

        factory {
            MiniSaleBlockCreator(
                analyticsTracker = get()
            )
        }

        factory {
            GetUrlForSimilarBooksUseCase(
                localRepository = get()
            )
        }

        scope<OtherBookVersionsFragment> {
            viewModelOf(::OtherBookVersionsViewModel)
        }

        factoryOf(::InfoBlockCreator)

        factoryOf(::BookCardArtTypeMapper)

        factory {
            AdditionalInfoCreator(
                context = get()
            )
        }

        factoryOf(::FactoidsCreator)

        // The second and third arguments are positional, so their order must match the
        // constructor's parameter order.
        factory {
            MetaInfoCreator(
                context = get(),
                get(),
                get()
            )
        }

        factory {
            ExtraMetaInfoCreator(
                bookReaderDetector = get()
            )
        }

        factory {
            RatingBlockCreator(
                context = get()
            )
        }

        factoryOf(::UserInterestedArtViewRepositoryImpl) bind UserInterestedArtViewRepository::class

        factoryOf(::TrackBookCardTrialOpenUseCase)

        factoryOf(::TrackBookCardViewingDurationUseCase)

        // This is a single, so all book card consumers share one BooksDao over the same
        // databaseHelper.
        single {
            BooksDao(
                databaseHelper = get()
            )
        }

        factory {
            AdditionalMaterialsCreator(
                remoteMetaInfo = get(),
                localMetaInfo = get(),
                localBooksDao = get()
            )
        }

        factory {
            LibraryInfoCreator(
                context = get()
            )
        }

        factoryOf(::LoyaltyBonusCreator)

        // Qualified with "BOOK_CARD_RESOURCE_PROVIDER". BookCardViewModel and the two subscription
        // name formatters request it by this exact name. Renaming it on one side breaks resolution
        // at runtime, not at compile time.
        factory(named("BOOK_CARD_RESOURCE_PROVIDER")) {
            ResourceProviderImpl(
                app = get()
            )
        } bind ResourceProvider::class

        factory {
            NotificationBlockCreator(
                userRepository = get(),
                listenedPercentageMin = get()
            )
        }

        factory {
            QuotesCreator(
                context = get(),
                getQuoteSharedElementTransName = get()
            )
        }

        factory {
            ReviewsCreator(
                reviewViewModelFactory = get(),
                factualErrorSentBannerStateHandler = get(),
                reviewResourcesRepository = get(),
                expandCommentUseCase = get(),
                userRepository = get(),
                isAuthUseCase = get(),
                navigateToNotAuthorizedScreen = get(),
                utilDateFormat = get(),
                serverUrlProvider = get()
            )
        }

        factoryOf(::ArtLanguageCreator)

        // The first parameter is the book. WriteReviewViewModel is a plain factory rather than a
        // viewModel definition, so it is not cached in a ViewModelStore and a new instance is
        // created on every resolution.
        factory { params ->
            WriteReviewViewModel(
                isUserAuthUseCase = get(),
                getProfileStartIntentUseCase = get(),
                router = get(),
                reviewValidator = get(),
                book = params[0],
                writeCommentNavigationHandler = get(),
                utilDateFormat = get()
            )
        }

        factoryOf(::BookCardMainActionUiStateCreator)

        factoryOf(::BookCardSecondaryActionUiStateCreator)

        factory {
            IsNeedToShowTrialUseCase(
                booksRepository = get()
            )
        }

        factory {
            FindMinimalDravaZoPriceUseCase(
                getAllBestPurchaseOffersUseCase = get()
            )
        }

        factory {
            DravaZoMainActionPriceCreator(
                context = get(),
                findMinimalDravaZoPriceUseCase = get(),
                priceSpanBuilder = get(),
                priceFormatter = get()
            )
        }

        factory {
            DravaZoMiniSaleBlockPriceCreator(
                context = get(),
                findMinimalDravaZoPriceUseCase = get(),
                priceSpanBuilder = get(),
                priceFormatter = get()
            )
        }

        // This view model exists only inside a ReviewsListFragment scope. params[0] carries the
        // screen arguments. The eighth constructor argument is passed positionally, so it depends
        // on the constructor's parameter order.
        scope<ReviewsListFragment> {
            viewModel { params ->
                ReviewViewModel(
                    args = params[0],
                    reviewsRepository = get(),
                    expandCommentUseCase = get(),
                    getOlapFeatureFlagChangesUseCase = get(),
                    deleteCommentUseCase = get(),
                    sendRatingUseCase = get(),
                    dispatcher = get(),
                    get(),
                    savedStateHandle = get()
                )
            }
        }

        factory {
            OtherVersionsListCreator(
                context = get()
            )
        }

        factoryOf(::PaperBlockCreator)

        // Scoped to QuotesListFragment. The first parameter is mandatory.
        scope<QuotesListFragment> {
            viewModel { params ->
                QuotesListViewModel(
                    params = params[0],
                    featureFlagInterceptor = get(),
                    sendActionUseCase = get(),
                    observeStateUseCase = get(),
                    dispatcher = get(),
                    analyticsTracker = get()
                )
            }
        }

        // Scoped to WriteCommentFragment. The first parameter is mandatory.
        scope<WriteCommentFragment> {
            viewModel { params ->
                WriteCommentViewModel(
                    params = params[0],
                    commentRepository = get(),
                    reviewsRepository = get(),
                    isAuthUseCase = get(),
                    getProfileStartIntentUseCase = get(),
                    router = get(),
                    reviewValidator = get(),
                    savedStateHandleProvider = get(),
                    expandCommentUseCase = get(),
                    serverUrlProvider = get(),
                    deleteCommentUseCase = get()
                )
            }
        }

        // This duplicates the earlier SequenceCreator declaration and is the one that takes
        // effect.
        factory {
            SequenceCreator(
                listsStartIntentCreator = get(),
                sequencesListId = get()
            )
        }

        factory {
            SequencesListCreator(
                listsStartIntentCreator = get(),
                sequencesListId = get()
            )
        }

        viewModelOf(::SequenceListViewModel)

        // GetPodcastEpisodesUseCase is declared again later with the same body, and the later
        // declaration is the one kept.
        factory {
            GetPodcastEpisodesUseCase(
                httpApiDomain = get()
            )
        }

        // This is a single, so episode pagination state in this repository is shared across all
        // podcast screens and outlives any one fragment.
        singleOf(::PodcastEpisodesListFoundationRepositoryImpl) bind PodcastEpisodesListFoundationRepository::class

        // The episodes pagination graph lives in the PodcastEpisodesFragment scope. The scoped
        // repositories below are created once per fragment scope and shared by every use case in
        // it. Closing the scope drops their cached pages.
        scope<PodcastEpisodesFragment> {
            viewModel { params ->
                PodcastEpisodesViewModel(
                    params = params[0],
                    getPaginatedEpisodesListFlowUseCase = get()
                )
            }
            // pagingConfig comes from the first parameter, so it must be passed when resolving
            // this use case.
            factory { params ->
                GetPaginatedEpisodesListFlowUseCase(
                    useCaseFactory = get(),
                    getEpisodesPaginationConfigurationUseCase = get(),
                    isEndOfPaginationReachedUseCase = get(),
                    pagingConfig = params[0]
                )
            }
            factoryOf(::LoadArtListByUrlDataScenario)
            factoryOf(::LoadArtListByUrlUseCase)
            factory {
                LoadEpisodesUseCase(
                    baseUseCase = get(),
                    podcastEpisodesUseCase = get(),
                    webtoonChaptersUseCase = get()
                )
            }
            // One scoped instance serves both interfaces. Within a scope,
            // ArtListPaginationFoundationRepository and BookFlowFoundationRepository therefore
            // resolve to the same object and see the same state.
            scopedOf(::ArtListPaginationFoundationRepositoryImpl) binds arrayOf(
                ArtListPaginationFoundationRepository::class,
                BookFlowFoundationRepository::class
            )
            // This is scoped, so the load-more, refresh and has-more use cases in one fragment
            // scope share one episodes repository. That is how a refresh becomes visible to the
            // has-more check.
            scopedOf(::EpisodesListPaginationFoundationRepositoryImpl) bind EpisodesListPaginationFoundationRepository::class
            // This shadows the module-level PodcastEpisodesCreator for resolutions made inside
            // this scope.
            factory {
                PodcastEpisodesCreator(
                    context = get(),
                    getDraftBadgeTypeUseCase = get(),
                    featureFlagInterceptor = get(),
                    getDraftsNewChaptersAmountToShow = get(),
                    getShouldShowChapterCoverFlowUseCase = get(),
                    rounder = get()
                )
            }
            // The url parameter is optional. getOrNull yields null when no parameter is given, so
            // this can be resolved without parametersOf.
            factory { params ->
                LoadMoreArtListByUrlUseCase(
                    loadArtListByUrlDataScenario = get(),
                    episodesListPaginationFoundationRepository = get(),
                    url = params.getOrNull()
                )
            }
            // The url is optional here too. The artHubUrl comes from Koin, not from the
            // parameters.
            factory { params ->
                RefreshArtListByUrlUseCase(
                    bookParsingService = get(),
                    episodesListPaginationFoundationRepository = get(),
                    artToPodcastEpisodeConverter = get(),
                    url = params.getOrNull(),
                    artHubUrl = get(),
                    interceptor = get()
                )
            }
            // The url is optional and follows the same rule as the load-more and refresh use
            // cases.
            factory { params ->
                HasMoreArtListByUrlUseCase(
                    episodesListPaginationFoundationRepository = get(),
                    url = params.getOrNull()
                )
            }
            factory {
                GetEpisodesPaginationLoadingStateUseCase(
                    mapper = get(),
                    baseUseCase = get(),
                    localQueueRepository = get(),
                    getPodcastEpisodesUseCase = get(),
                    hasMoreArtListByUrlScenario = get(),
                    getEpisodesPagingSizeUseCase = get()
                )
            }
        }

        factoryOf(::SendPersonClickEventScenario)

        viewModelOf(::AllMetaInfoViewModel)

        factory {
            AllPersonsMetaInfoCreator(
                context = get()
            )
        }

        factory {
            SubscriptionInfoCreator(
                litresJournalFigure = get(),
                subscriptionNameFormatter = get(),
                scholarlyFigure = get(),
                subscriptionNavigationHelper = get(),
                premierFigure = get(),
                subscriptionAvailabilityMapper = get(),
                analyticsTracker = get()
            )
        }

        factory {
            BelverexExclusiveTextFormatter(
                context = get()
            )
        }

        // The context argument receives the qualified book card ResourceProvider, not an Android
        // Context.
        factory {
            OperatorSubscriptionNameFormatter(
                context = get(
                    qualifier = named(
                        "BOOK_CARD_RESOURCE_PROVIDER"
                    )
                )
            )
        }

        // This receives the same qualified ResourceProvider as the operator formatter.
        factory {
            LitresSubscriptionNameFormatter(
                context = get(
                    qualifier = named(
                        "BOOK_CARD_RESOURCE_PROVIDER"
                    )
                )
            )
        }

        // This is the second GetPodcastEpisodesUseCase declaration. The two should stay identical.
        factory {
            GetPodcastEpisodesUseCase(
                httpApiDomain = get()
            )
        }

        viewModelOf(::AuthorsListViewModel)

        factoryOf(::AuthorItemsCreator)

        factory {
            UpdateReviewItemFieldsInListAction()
        }

        factory {
            UpdateReviewItemAndRepliesInListAction(
                getAllReviewsExpandedStatesAction = get()
            )
        }

        factory {
            AppendNewReviewsAction(
                expandedStates = get(),
                serverUrlProvider = get()
            )
        }

        factory {
            AddNewRepliesOnExpandAction(
                serverUrlProvider = get()
            )
        }

        factory {
            GenerateReviewItemsFromResponseAction(
                addNewRepliesOnExpandAction = get()
            )
        }

        factory {
            GetReviewsExpandedStatesAction(
                expandCommentUseCase = get()
            )
        }

        factory {
            OpenCommentRulesAction()
        }

        factory {
            GetRoleLabelFromRoleTypeUseCase()
        }

        factory {
            ShareQuoteUseCase(
                fileToUriForActionSend = get(),
                getOlapFeatureFlagUseCase = get(),
                provideExternalFilesUriPrefixUseCase = get()
            )
        }

        // One factory serves both interfaces. Each get() still creates a new instance, so the two
        // interfaces share no state.
        factoryOf(::BookCardAnalyticsImpl) binds arrayOf(
            BookCardAnalytics::class,
            DravaZoAnalyticDependencyProvider::class
        )

        // This is a single, so feedback helper state persists across book card screens for the
        // life of the app.
        singleOf(::BookCardFeedbackHelper)

        factoryOf(::GetWebtoonChaptersUseCase)

        factoryOf(::DropWebtoonChaptersCacheUseCase)

        factoryOf(::WebtoonChaptersBlockCreator)

        factoryOf(::WebtoonChaptersTitleCreator)

        factoryOf(::WebtoonChapterItemsCreator)

        factoryOf(::MoreWebtoonChaptersButtonCreator)

        factoryOf(::SendBlockViewEventScenario)

        factoryOf(::GetUrlForAuthorsOtherBooksUseCase)

        factoryOf(::SequenceInfoCreator)

        factoryOf(::CollectionsCreator)

        factoryOf(::GetStringUrlForSequenceBooksScenario)

        factoryOf(::SortingByDateCreator)

        factoryOf(::IsTimeToShowSubscriptionUpsellUseCase)

        factoryOf(::SaveLastTimeShownSubscriptionUpsellUseCase)

        // This is a single, so the last time the upsell was shown stays consistent between the
        // check and the save use cases.
        singleOf(::SubscriptionUpsellLastTimeShownRepositoryImpl) bind SubscriptionUpsellLastTimeShowRepository::class

        factoryOf(::AdvertisingSimilarBooksCreator)

        factoryOf(::GetNeedToMoveAboutBookBlockAboveBonusesBlockUseCase)

        factoryOf(::IsDraftsNewUiEnabledUseCase)

        factoryOf(::IsNewSaleButtonsAbTestEnabledUseCase)

        factoryOf(::IsNeedToMoveTrialFragmentIntoBookCard)

        factoryOf(::DraftChaptersBlockCreator)

        factoryOf(::DraftChapterItemsCreator)

        factoryOf(::DraftReleasesInfoBlockCreator)

        factoryOf(::ClickableTextRowCreator)

        // This is a single, so every BookCardFragmentLauncher consumer receives the same launcher.
        singleOf(::BookCardFragmentLauncherImpl) bind BookCardFragmentLauncher::class

        // This is a single, so shortened offer flow data is shared app-wide, including with
        // BookCardViewModel through shortennedFlowRepository.
        singleOf(::ShortennedOfferFlowRepositoryImpl) bind ShortennedOfferFlowRepository::class

        factoryOf(::GetShortennedOfferFlowDataUseCase)

        factoryOf(::IsShortennedDravaZoListFlowEnabledUseCase)

        factoryOf(::PromoNextBookBlockCreator)

        factoryOf(::IsPromoNextBookActiveUseCase)

        factoryOf(::ActivatePromotionUseCase)

        factoryOf(::BookCardTrialUiStateCreator)
    }
}

/**
 * Returns the modules that make up the book card feature. baseBookcardModule is listed first, and
 * the other three modules are added alongside it. Where two modules declare the same type without
 * a qualifier, Koin's override setting decides which declaration wins, so moving a module in this
 * list can change what is injected.
 */
fun newBookcardModule(): List<Module> = listOf(
    baseBookcardModule(),
    dravaZoModule(),
    webtoonChaptersModule(),
    draftChaptersModule(),
)
