/*
 * Builds one of many unrelated results behind a single two-argument function, choosing the branch
 * by the fixed `kind` value given at construction. Most branches treat the first argument as a
 * Koin `Scope`, resolve dependencies from it and construct one object. Some also read positional
 * values from a `ParametersHolder` passed as the second argument. The remaining branches treat the
 * arguments as a Compose `Composer` and an `Int`, handing both to `callComposable` together with a
 * piece of UI. One branch asks a layout measurable for its width. `kind` is the only state, so
 * every call on one instance runs the same branch.
 */
package app.dispatch2

import app.di.callComposable
import app.di.typed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.AnalyticWrapperImpl
import ru.calvovel.android.bookcard.domain.creator.AuthorsOtherBooksCreator
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.RoundedProgressBar
import ru.calvovel.android.di.analytic.analyticModuleLazy
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.editorial.detail.di.editorialDetailModule
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.playerx.di.buildCacheReadDataSourceFactory
import ru.calvovel.android.playerx.ui.player.compose.renderPlayerLayoutPreview
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesChapterHeader
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentInfoSingletons
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.DashedContainer
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.strings.R
import ru.calvovel.android.subsciption.freeze.di.freezeSubscriptionModule
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.ui.fragments.booksequencelist.BooksSequenceListViewModel
import ru.calvovel.android.user.block.domain.BlockUserRepository
import ru.calvovel.android.user.block.domain.DisableBlockUserReviewsUseCase
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncherImpl
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.ReadAndListenBlockDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ReadAndListenViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory
import ru.calvovel.android.userlocalbook.data.UploadBookRepositoryImpl
import ru.calvovel.android.userlocalbook.di.userLocalBookModule
import ru.calvovel.android.utils.redirect.UriQueriesParser
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorItem

/**
 * Several two-argument lambda bodies in one class; [kind] selects which body runs.
 */
class DispatchingFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Every branch casts its arguments with `as` and catches nothing, so a mismatched argument
     * type throws `ClassCastException`, and a null where an `Int` is expected throws as well. The
     * declared result is `Any?`, so callers must cast it to the type the chosen branch produces,
     * such as a use case, a ViewModel, an `Int` width or whatever `callComposable` returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 0 forwards the `Composer` and the `Int` from `p2` to `callComposable`, along
            // with a lambda that emits `NoveltyDoorItem`. This branch passes the `Int` through
            // without inspecting it.
            0 -> (p1 as Composer).run {
                callComposable(this, p2 as Int) { NoveltyDoorItem() }
            }

            // Kind 1 resolves a `ResourceProvider` from the scope, and Koin's `get` throws if no
            // definition matches. The branch constructs a new `AuthorsOtherBooksCreator` on every
            // call, so any reuse depends on how the caller registers this function.
            1 -> (p1 as Scope).run {
                get<ResourceProvider>().let { ResourceProvider ->
                    AuthorsOtherBooksCreator(ResourceProvider)
                }
            }

            // Kind 2 reads `p2` as the height to measure at and returns the measurable's maximum
            // intrinsic width as an `Int`. For example, `invoke(measurable, 100)` returns
            // `measurable.maxIntrinsicWidth(100)`.
            2 -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)

            // Kind 3 resolves the block-user repository and passes it by name into
            // `DisableBlockUserReviewsUseCase`.
            3 -> (p1 as Scope).run {
                get<BlockUserRepository>().let { BlockUserRepository ->
                    DisableBlockUserReviewsUseCase(blockUserRepository = BlockUserRepository)
                }
            }

            // Kind 4 needs `p2` to be a `ParametersHolder` holding at least two positional values.
            // `elementAt` throws when an index is beyond the values supplied. For example,
            // parameters `(42L, someType)` give `sequenceId = 42` and `requestingBookType =
            // someType`.
            4 -> (p1 as Scope).run {
                val holder = p2 as ParametersHolder
                // The order of the parameters is fixed. A caller that passed the book type first
                // would make the index-0 read fail, because it expects a `Long`.
                val sequenceId = holder.elementAt<Long>(0, Long::class)
                val requestingBookType = holder.elementAt<RequestingBookType>(1, RequestingBookType::class)
                // This branch resolves twenty-two dependencies, one per nested `let`, from the
                // outermost to the innermost, before the ViewModel constructor runs. If any `get`
                // cannot be resolved, it throws and no ViewModel is built. The constructor uses
                // named arguments, so resolution order and parameter order can differ without
                // mixing values up. The `LoadArtListByUrlDataScenario` instance, for instance,
                // fills the `loadArtListByUrlUseCase` parameter.
                get<AppNavigator>().let { AppNavigator ->
                    get<AppAnalytics>().let { AppAnalytics ->
                        get<ArtSliderItemMapper>().let { ArtSliderItemMapper ->
                            get<WrapBookToSequenceInfoUseCase>().let { WrapBookToSequenceInfoUseCase ->
                                get<LoadArtListByUrlDataScenario>().let { LoadArtListByUrlDataScenario ->
                                    get<LoadMoreArtListByUrlUseCase>().let { LoadMoreArtListByUrlUseCase ->
                                        get<SubscribeStateArtListUseCase>().let { SubscribeStateArtListUseCase ->
                                            get<SubscribeBooksArtListUseCase>().let { SubscribeBooksArtListUseCase ->
                                                get<RefreshArtListByUrlUseCase>().let { RefreshArtListByUrlUseCase ->
                                                    get<HasMoreArtListByUrlUseCase>().let { HasMoreArtListByUrlUseCase ->
                                                        get<RefreshCurrentPageArtListFromCacheUseCase>().let { RefreshCurrentPageArtListFromCacheUseCase ->
                                                            get<ArtListPaginationFoundationRepository>().let { ArtListPaginationFoundationRepository ->
                                                                get<GetRecommendationsModelVersionUseCase>().let { GetRecommendationsModelVersionUseCase ->
                                                                    get<GetIsSafeModeUnspecifiedOrEnabledUseCase>().let { GetIsSafeModeUnspecifiedOrEnabledUseCase ->
                                                                        get<IsDraftRebrandingEnabledUseCase>().let { IsDraftRebrandingEnabledUseCase ->
                                                                            get<GetStringUrlFromArtListUrlDataUseCase>().let { GetStringUrlFromArtListUrlDataUseCase ->
                                                                                get<ArtListViewAnalyticsHandler>().let { ArtListViewAnalyticsHandler ->
                                                                                    get<SavedStateHandle>().let { SavedStateHandle ->
                                                                                        get<SendLoadedBooksInListAnalyticsUseCase>().let { SendLoadedBooksInListAnalyticsUseCase ->
                                                                                            get<ApplicationScopeProvider>().let { ApplicationScopeProvider ->
                                                                                                get<CoroutineDispatcherProvider>().let { CoroutineDispatcherProvider ->
                                                                                                    get<ListWithExtraItemsInBetweenTilesCreator>().let { ListWithExtraItemsInBetweenTilesCreator ->
                                                                                                        BooksSequenceListViewModel(
                                                                                                            sequenceId = sequenceId,
                                                                                                            artType = requestingBookType,
                                                                                                            appNavigator = AppNavigator,
                                                                                                            appAnalytics = AppAnalytics,
                                                                                                            artSliderItemMapper = ArtSliderItemMapper,
                                                                                                            wrapBookToSequenceInfoUseCase = WrapBookToSequenceInfoUseCase,
                                                                                                            loadArtListByUrlUseCase = LoadArtListByUrlDataScenario,
                                                                                                            loadMoreArtListByUrlUseCase = LoadMoreArtListByUrlUseCase,
                                                                                                            subscribeStateArtListUseCase = SubscribeStateArtListUseCase,
                                                                                                            subscribeBooksArtListUseCase = SubscribeBooksArtListUseCase,
                                                                                                            refreshArtListByUrlUseCase = RefreshArtListByUrlUseCase,
                                                                                                            hasMoreArtListByUrlUseCase = HasMoreArtListByUrlUseCase,
                                                                                                            refreshCurrentPageArtListFromCacheUseCase = RefreshCurrentPageArtListFromCacheUseCase,
                                                                                                            artListPaginationFoundationRepository = ArtListPaginationFoundationRepository,
                                                                                                            getRecommendationsModelVersionUseCase = GetRecommendationsModelVersionUseCase,
                                                                                                            getIsSafeModeUnspecifiedOrEnabledUseCase = GetIsSafeModeUnspecifiedOrEnabledUseCase,
                                                                                                            isDraftRebrandingEnabledUseCase = IsDraftRebrandingEnabledUseCase,
                                                                                                            getStringUrlFromArtListUrlDataUseCase = GetStringUrlFromArtListUrlDataUseCase,
                                                                                                            artListViewAnalyticsHandler = ArtListViewAnalyticsHandler,
                                                                                                            savedStateHandle = SavedStateHandle,
                                                                                                            sendLoadedBooksInListAnalyticsUseCase = SendLoadedBooksInListAnalyticsUseCase,
                                                                                                            applicationScopeProvider = ApplicationScopeProvider,
                                                                                                            coroutineDispatcherProvider = CoroutineDispatcherProvider,
                                                                                                            listWithExtraItemsInBetweenTilesCreator = ListWithExtraItemsInBetweenTilesCreator,
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Kind 5 builds the upload repository from five dependencies resolved with `get`, plus
            // the `Application` taken from `androidApplication()`. The dispatcher provider is
            // resolved third but passed last as `dispatcherProvider`, which the named arguments
            // allow.
            5 -> (p1 as Scope).run {
                userLocalBookModule.let {
                    get<MyBooksApi>().let { MyBooksApi ->
                        get<UserLocalBookDao>().let { UserLocalBookDao ->
                            get<CoroutineDispatcherProvider>().let { CoroutineDispatcherProvider ->
                                get<UserFileExtractorHelper>().let { UserFileExtractorHelper ->
                                    get<Logger>().let { Logger ->
                                        androidApplication().let { Application ->
                                            get<TimeUtils>().let { TimeUtils ->
                                                UploadBookRepositoryImpl(
                                                    myBooksApi = MyBooksApi,
                                                    userLocalBookDao = UserLocalBookDao,
                                                    userFileExtractorHelper = UserFileExtractorHelper,
                                                    logger = Logger,
                                                    application = Application,
                                                    timeUtils = TimeUtils,
                                                    dispatcherProvider = CoroutineDispatcherProvider,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Kind 6 renders a filled close icon. Its content description comes from a string
            // resource and its tint from the primary content colour of the current `MaterialTheme`
            // colour scheme. Both are read inside the composable lambda, so they follow the theme
            // and locale active during composition.
            6 -> (p1 as Composer).run {
                callComposable(this, p2 as Int) { Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.close_description),
                    tint = getContentPrimary(MaterialTheme.colorScheme),
                ) }
            }

            // Kind 7 shows the progress bar at a fixed progress of 0.5, which is half filled,
            // independent of either argument.
            7 -> (p1 as Composer).run {
                callComposable(this, p2 as Int) { RoundedProgressBar(progress = 0.5f) }
            }

            // Kind 8 builds the cache-refresh use case from the pagination repository alone. Kinds
            // 4 and 12 resolve the same repository type.
            8 -> (p1 as Scope).run {
                get<ArtListPaginationFoundationRepository>().let { ArtListPaginationFoundationRepository ->
                    RefreshCurrentPageArtListFromCacheUseCase(ArtListPaginationFoundationRepository)
                }
            }

            // Kind 9 binds the resolved `AppAnalytics` to the local name `APIAnalytics` and passes
            // it as `appAnalytics`. The `AnalyticManager` fills the second named argument.
            9 -> (p1 as Scope).run {
                analyticModuleLazy.run {
                    get<AppAnalytics>().let { APIAnalytics ->
                        get<AnalyticManager>().let { AnalyticManager ->
                            AnalyticWrapperImpl(
                                appAnalytics = APIAnalytics,
                                analyticManager = AnalyticManager
                            )
                        }
                    }
                }
            }

            // Kind 10 passes `p1` straight to `callComposable` instead of going through `run`,
            // which has the same effect as the other composable branches.
            10 -> callComposable(p1 as Composer, p2 as Int) { renderPlayerLayoutPreview() }

            // Kind 11 uses a literal for `bookDisplayName` rather than anything taken from the
            // arguments, so the header text is the same on every call.
            11 -> (p1 as Composer).run {
                callComposable(this, p2 as Int) { ReaderQuotesChapterHeader(bookDisplayName = "Глава 3. Возвращение домой") }
            }

            // Kind 12 passes the pagination repository under the parameter name
            // `artListPaginationHomepageRepository`, even though the resolved type is
            // `ArtListPaginationFoundationRepository`.
            12 -> (p1 as Scope).run {
                editorialDetailModule.let {
                    get<ArtListPaginationFoundationRepository>().let { ArtListPaginationFoundationRepository ->
                        HasMoreArtListByUrlUseCase(artListPaginationHomepageRepository = ArtListPaginationFoundationRepository)
                    }
                }
            }

            // Kind 13 hands the parser only the application's `Resources`, not the `Application`
            // itself. `androidApplication()` throws if Koin was started without an Android
            // context.
            13 -> (p1 as Scope).run {
                androidApplication().resources.let { resources ->
                    UriQueriesParser(resources)
                }
            }

            // Kind 14 uses the `named` qualifier to choose one specific `ViewHolderFactory`
            // definition, so an unqualified definition of that type is not used here. The binder
            // is constructed directly rather than resolved, so each call creates its own binder
            // instance.
            14 -> (p1 as Scope).run {
                get<ViewHolderFactory>(named("read_and_listen_view_holder_factory")).let { ViewHolderFactory ->
                    ReadAndListenViewHolderBinder().let { ReadAndListenViewHolderBinder ->
                        get<SectionNavigator>().let { SectionNavigator ->
                            get<AppConfigurationProvider>().let { AppConfigurationProvider ->
                                ReadAndListenBlockDelegateAdapter(
                                    viewHolderFactory = ViewHolderFactory,
                                    viewHolderBinder = ReadAndListenViewHolderBinder,
                                    sectionNavigator = SectionNavigator,
                                    appConfigurationProvider = AppConfigurationProvider,
                                )
                            }
                        }
                    }
                }
            }

            // Kind 15 resolves the navigator provider and passes it as `navigationProvider` to the
            // launcher implementation.
            15 -> (p1 as Scope).run {
                get<NavigatorProvider>().let { NavigatorProvider ->
                    CreateBookListLauncherImpl(navigationProvider = NavigatorProvider)
                }
            }

            // Kind 16 forwards the scope, as `this`, and the parameters unchanged to
            // `buildCacheReadDataSourceFactory`, and returns whatever that function returns.
            16 -> (p1 as Scope).run {
                buildCacheReadDataSourceFactory(this, p2 as ParametersHolder)
            }

            // Kind 17 takes a single `FreezeSubscriptionArgs` from parameter index 0 and resolves
            // nothing from the scope. If the parameters are missing, or the value there is of
            // another type, the read throws before the ViewModel is created.
            17 -> (p1 as Scope).run {
                freezeSubscriptionModule.run {
                    FreezeSubscriptionViewModel(
                        args = (p2 as ParametersHolder).elementAt<FreezeSubscriptionArgs>(
                            0,
                            FreezeSubscriptionArgs::class
                        )
                    )
                }
            }

            // Kind 18 passes the `Application` as the `context` argument, together with the
            // resolved `Logger`.
            18 -> (p1 as Scope).run {
                get<Logger>().let { Logger ->
                    androidApplication().let { Application ->
                        CoversUtils(
                            logger = Logger,
                            context = Application
                        )
                    }
                }
            }

            else -> (p1 as Composer).run {
                // Any `kind` outside 0 through 18, such as 19 or -1, lands here, so `p1` must then
                // be a `Composer` and `p2` an `Int`. The dashed container's content is taken from
                // `FourthBookPresentInfoSingletons.lambda1` through `typed()`.
                callComposable(this, p2 as Int) { DashedContainer(content = FourthBookPresentInfoSingletons.lambda1.typed()) }
            }
        }
}
