/*
 * Declares the Koin graph for the author screens. At root level it registers factory-built use
 * cases and scenarios, where each request creates a new instance, plus AboutAuthorViewModel. An
 * "author_page" scope adds the app-bar state use cases and two view models that read string ids
 * from positional parameters. A scope keyed by AuthorBooksListFragment holds the paging use cases
 * as scoped instances around one repository. Definitions inside a scope resolve only from a scope
 * instance of that kind, but their get() calls can also reach root definitions.
 */
package ru.calvovel.android.author.di

import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.LambdaDispatcher15
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.LambdaDispatcher20
import app.lambdas3.ModuleLambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookcard.di.ArtListPaginationFoundationRepositoryImplFactory
import ru.calvovel.android.bookcard.di.LoadArtListByUrlDataScenarioFactory
import ru.calvovel.android.bookcard.di.LoadArtListByUrlUseCaseFactory
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ui.fragments.authorbookslist.AuthorBooksListFragment
import ru.calvovel.android.ui.fragments.authorbookslist.AuthorBooksListViewModel
import ru.calvovel.android.author.ui.aboutperson.AboutAuthorViewModel
import ru.calvovel.android.author.ui.author.BlurAuthorViewModel
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel

/**
 * The module's declarations are supplied by x8_2(5); that decides which factories below get
 * registered.
 */
// Written out from x8_2(5): root factories, the "author_page" scope (xc(5)) and the view models
// (DispatchLambda(2), DefinitionDispatcher14(1), KoinDefinitionLambda(3)).
val authorsModule: Module = module {
    // Each of the classes 0x1 to 0x7 builds one object from scope.get lookups. Because they are
    // factories, every request gets a fresh object and nothing is cached.
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    // 0x4, 0x5, 0x6 and 0x7 build the subscription, donation-URL and donation-availability objects
    // at root. Inside the author_page scope, get() calls fall back to root for types declared only
    // here.
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    // Everything in this block needs a scope created with the "author_page" qualifier. Asking the
    // root scope for these types finds no definition.
    scope(named("author_page")) {
        // The app-bar state use cases are declared here rather than at root, so only author_page
        // scope instances can obtain them; both are built from BookListStatesRepository.
        factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x1())
        factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x2())
        // Parameters by position: 0 = the author's server id, 1 = the scope id.
        factory { params ->
            BlurAuthorViewModel(
                authorServerId = params.elementAt<String>(0, String::class),
                scopeId = params.elementAt<String>(1, String::class),
                getAuthorUseCase = get(),
                shouldShowAuthOnAuthorSubscribedUseCase = get(),
                getRoleLabelFromRoleTypeUseCase = get(),
                accountDependencyProvider = get(),
                snackbarDependencyProvider = get(),
                networkStateReceiver = get(),
                reloadAuthorSubscriptionsUseCase = get(),
                subscribeToNotificationsUseCase = get(),
                unfollowPersonUpdateUseCase = get(),
                coroutineDispatcherProvider = get(),
                sendNonFatalUseCase = get(),
                resourceProvider = get(),
                subscribeToIsAppBarExpandedStateUseCase = get(),
                removeIsAppBarExpandedStateUseCase = get(),
                sendPersonFollowClickEventUseCase = get(),
                buildAuthorDonationUrlScenario = get(),
                getDonationAvailabilityUseCase = get(),
                customTabsOpen = get(),
                getAuthorSubscriptionByIdAsFlowUseCase = get(),
                markPersonsUpdateAsViewedUseCase = get(),
            )
        }
        // Parameter 0 = the author id.
        factory { params ->
            AuthorSeriesFlowViewModel(
                authorId = params.elementAt<String>(0, String::class),
                appNavigator = get(),
                getBooksFromSequenceUseCase = get(),
                getSequencesForAuthorUseCase = get(),
                subscribeToBookPostponedStatusUpdateUseCase = get(),
                getRefreshedSequencesForAuthorUseCase = get(),
                togglePostponedStatusForArtSliderItemScenario = get(),
                adultContentManager = get(),
                artSliderItemMapper = get(),
                coroutineDispatcherProvider = get(),
            )
        }
    }
    // Parameter 0 = the author id.
    factory { params ->
        AboutAuthorViewModel(params.elementAt<String>(0, String::class), get(), get(), get())
    }
    // Registered at root, outside both scopes, so any scope can resolve
    // IsNewAuthorScreenUiEnabledUseCase.
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    // The author's book list (AuthorBooksListFragment, its Koin scope): the view model, parameter 0
    // = the author id, and the paging over one scoped repository that its use cases share.
    @Suppress("UNCHECKED_CAST")
    scope<AuthorBooksListFragment> {
        // Each dispatcher object is cast to Definition for the declared type. The @Suppress on the
        // block silences the unchecked-cast warnings for all of these entries.
        factory<AuthorBooksListViewModel>(definition = ModuleLambdaDispatcher(4) as Definition<AuthorBooksListViewModel>)
        // These are factories, so each request gets a new scenario or use case, unlike the scoped
        // entries that follow.
        factory<LoadArtListByUrlDataScenario>(definition = LoadArtListByUrlDataScenarioFactory() as Definition<LoadArtListByUrlDataScenario>)
        factory<LoadArtListByUrlUseCase>(definition = LoadArtListByUrlUseCaseFactory() as Definition<LoadArtListByUrlUseCase>)
        // For a scoped entry, the first request inside a given fragment scope creates the
        // instance. Later requests in that scope reuse it until the scope closes.
        scoped<LoadMoreArtListByUrlUseCase>(definition = LambdaDispatcher15(1) as Definition<LoadMoreArtListByUrlUseCase>)
        scoped<RefreshArtListByUrlUseCase>(definition = LambdaDispatcher17(7) as Definition<RefreshArtListByUrlUseCase>)
        scoped<SubscribeBooksArtListUseCase>(definition = DefinitionDispatcher10(5) as Definition<SubscribeBooksArtListUseCase>)
        scoped<RefreshCurrentPageArtListFromCacheUseCase>(definition = DefinitionDispatcher6(4) as Definition<RefreshCurrentPageArtListFromCacheUseCase>)
        scoped<SubscribeStateArtListUseCase>(definition = LambdaDispatcher20(2) as Definition<SubscribeStateArtListUseCase>)
        scoped<HasMoreArtListByUrlUseCase>(definition = DefinitionDispatcher11(3) as Definition<HasMoreArtListByUrlUseCase>)
        // bind also registers this scoped instance under ArtListPaginationFoundationRepository.
        // Requests for either the interface or the implementation get the same object within one
        // scope.
        scoped<ArtListPaginationFoundationRepositoryImpl>(
            definition = ArtListPaginationFoundationRepositoryImplFactory() as Definition<ArtListPaginationFoundationRepositoryImpl>
        ) bind ArtListPaginationFoundationRepository::class
    }
}
