/*
 * Registers the sequence screens' dependency graph in a Koin module: a root SequenceRepositoryImpl
 * singleton, root factories for the sequence info scenarios, and three scopes. The
 * BookSequenceListFragment scope builds only BooksSequenceListViewModel, while the paging
 * repository and use cases that view model asks for are declared in the named
 * BOOK_LIST_FOUNDATION_QUALIFIER scope. The SequenceHeaderFragment scope carries its own paging
 * repository and mostly scoped use cases for SequenceViewModel. In both paging scopes the
 * repository is bound under BookFlowFoundationRepository and
 * ArtListPaginationFoundationRepository, and each use case picks the interface it needs while
 * still reaching the one instance per scope.
 */
package ru.calvovel.android.di.sequence

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario
import ru.calvovel.android.authorslist.domain.usecase.HandleSequenceDescriptionScenario
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.data.sequence.SequenceRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.sequence.domain.SequenceRepository
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.sequence.domain.usecase.GetSubsequenceUseCase
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment
import ru.calvovel.android.ui.fragments.booksequencelist.BooksSequenceListViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModelParam

// The module's definitions (MultiLambdaFunction index 5): one application-wide repository, the
// sequence use cases, and the scopes of the sequence list and sequence header screens.
@Suppress("UNCHECKED_CAST")
fun sequenceModule(): Module =
    module {
        // Shared by the whole application, resolvable as SequenceRepository as well as by its class.
        single { SequenceRepositoryImpl(get(), get(), get(), get(), get(), get()) } bind SequenceRepository::class
        // This factory resolves HandleSequenceDescriptionScenario from the next definition, so
        // every new info scenario also gets a new description handler.
        factory<GetSequenceInfoScenario>(definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1())
        factory<HandleSequenceDescriptionScenario>(definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2())
        // This takes SequenceRepository, which the single above supplies, so every wrapper shares
        // that one repository.
        factory { WrapBookToSequenceInfoUseCase(get<SequenceRepository>()) }
        // This scope declares no paging repository or use cases of its own. The view model's get()
        // calls for those therefore resolve beyond this scope, from scopes linked to it or from
        // the root.
        scope<BookSequenceListFragment> {
            // Parameters by position: 0 = the sequence id, 1 = the requesting book type.
            factory { params ->
                BooksSequenceListViewModel(
                    sequenceId = params.elementAt<Long>(0, Long::class),
                    artType = params.elementAt<RequestingBookType>(1, RequestingBookType::class),
                    appNavigator = get(),
                    appAnalytics = get(),
                    artSliderItemMapper = get(),
                    wrapBookToSequenceInfoUseCase = get(),
                    loadArtListByUrlUseCase = get(),
                    loadMoreArtListByUrlUseCase = get(),
                    subscribeStateArtListUseCase = get(),
                    subscribeBooksArtListUseCase = get(),
                    refreshArtListByUrlUseCase = get(),
                    hasMoreArtListByUrlUseCase = get(),
                    refreshCurrentPageArtListFromCacheUseCase = get(),
                    artListPaginationFoundationRepository = get(),
                    getRecommendationsModelVersionUseCase = get(),
                    getIsSafeModeUnspecifiedOrEnabledUseCase = get(),
                    isDraftRebrandingEnabledUseCase = get(),
                    getStringUrlFromArtListUrlDataUseCase = get(),
                    artListViewAnalyticsHandler = get(),
                    savedStateHandle = get(),
                    sendLoadedBooksInListAnalyticsUseCase = get(),
                    applicationScopeProvider = get(),
                    coroutineDispatcherProvider = get(),
                    listWithExtraItemsInBetweenTilesCreator = get(),
                )
            }
        }
        // The list scope of a sequence's book list (BookSequenceListFragment links its scope to it, a subsequence's list
        // gets one of its own): one paging repository per list, shared by the list's use cases.
        scope(named("BOOK_LIST_FOUNDATION_QUALIFIER")) {
            // Resolving the class or either bound interface in this scope returns the same
            // instance until the scope is closed.
            scoped<ArtListPaginationFoundationRepositoryImpl>(
                definition = SequenceModuleSequenceModuleLambdaInlinedScopedOfDefaultClosure0x3x1() as Definition<ArtListPaginationFoundationRepositoryImpl>
            ) binds arrayOf(BookFlowFoundationRepository::class, ArtListPaginationFoundationRepository::class)
            // Unlike in the header scope, every use case here is a factory, so a new wrapper is
            // built on each lookup and only the repository is held by the scope.
            factory<LoadArtListByUrlDataScenario>(definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3x1() as Definition<LoadArtListByUrlDataScenario>)
            factory<LoadArtListByUrlUseCase>(definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3x2() as Definition<LoadArtListByUrlUseCase>)
            // These three ask for the BookFlowFoundationRepository<MiniBookDomain> binding. The
            // generic argument is not part of Koin's key, so the lookup matches the binds entry
            // above.
            factory { LoadMoreArtListByUrlUseCase(get<BookFlowFoundationRepository<MiniBookDomain>>()) }
            factory { HasMoreArtListByUrlUseCase(get<BookFlowFoundationRepository<MiniBookDomain>>()) }
            factory { RefreshArtListByUrlUseCase(get<BookFlowFoundationRepository<MiniBookDomain>>()) }
            // These three reach the same instance through the
            // ArtListPaginationFoundationRepository binding instead.
            factory { SubscribeStateArtListUseCase(get<ArtListPaginationFoundationRepository>()) }
            factory { SubscribeBooksArtListUseCase(get<ArtListPaginationFoundationRepository>()) }
            factory { RefreshCurrentPageArtListFromCacheUseCase(get<ArtListPaginationFoundationRepository>()) }
        }
        // Entries marked scoped below are created at their first lookup and reused until this
        // fragment scope closes. The factories build a new instance every time.
        scope<SequenceHeaderFragment> {
            // Because this is scoped, the view model built below and any other lookup in this
            // scope share one subsequence use case per fragment scope.
            scoped { GetSubsequenceUseCase(sequenceRepository = get<SequenceRepository>()) }
            // One instance per SequenceHeaderFragment scope under both interfaces, so the paging
            // use cases below and SequenceViewModel page through the same list state.
            scoped<ArtListPaginationFoundationRepositoryImpl>(
                definition = SequenceModuleSequenceModuleLambdaInlinedScopedOfDefaultClosure0x4x1()
            ) binds arrayOf(BookFlowFoundationRepository::class, ArtListPaginationFoundationRepository::class)
            // These stay factories even in this scope, so each SequenceViewModel gets a new
            // scenario. That scenario's LoadArtListByUrlUseCase comes from the next factory and
            // reads the scope's single repository.
            factory<LoadArtListByUrlDataScenario>(definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x1())
            factory<LoadArtListByUrlUseCase>(definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x2())
            // Unlike in the named scope, this is scoped, so repeated lookups within one header
            // fragment scope return the same instance.
            scoped { LoadMoreArtListByUrlUseCase(get<BookFlowFoundationRepository<MiniBookDomain>>()) }
            // Looked up under the ArtListPaginationFoundationRepository key, typed as BookFlowFoundationRepository.
            scoped {
                HasMoreArtListByUrlUseCase(
                    artListPaginationHomepageRepository = get<BookFlowFoundationRepository<MiniBookDomain>>(ArtListPaginationFoundationRepository::class, null, null)
                )
            }
            scoped { SubscribeBooksArtListUseCase(get<ArtListPaginationFoundationRepository>()) }
            // The SequenceViewModel factory below takes GetSubsequenceUseCase and these scoped use
            // cases from this scope. A second view model built while the scope lives therefore
            // reuses them, while its scenario and load use case are new.
            scoped { RefreshCurrentPageArtListFromCacheUseCase(artListPaginationHomepageRepository = get<ArtListPaginationFoundationRepository>()) }
            // Parameter 0 must be a SequenceViewModelParam; the arguments follow the constructor order.
            factory { params ->
                SequenceViewModel(
                    params.elementAt<SequenceViewModelParam>(0, SequenceViewModelParam::class), get<GetSequenceInfoScenario>(),
                    get<LoadArtListByUrlDataScenario>(), get<LoadMoreArtListByUrlUseCase>(), get<SubscribeBooksArtListUseCase>(),
                    get<HasMoreArtListByUrlUseCase>(), get<GetSubsequenceUseCase>(), get(),
                    get(), get(), get(),
                    get()
                )
            }
        }
    }
