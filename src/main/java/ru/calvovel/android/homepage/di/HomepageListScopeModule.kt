/*
 * Wires the pagination for a homepage tab list through Koin. One URL-building use case lives at
 * root level, and the pagination repository and every use case over it live in a named list scope.
 * Because the repository is scoped, all factories in one scope share it, while each factory hands
 * out a fresh wrapper on every resolution. The explicit construction sits in separate invokable
 * classes, and each definition passes them the resolving scope.
 */
package ru.calvovel.android.homepage.di

import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.LambdaDispatcher15
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.LambdaDispatcher20
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import org.koin.dsl.module
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

/**
 * Keeps the explicit type arguments because they fix the type each definition is registered under,
 * which can differ from what it builds, as with the repository implementation.
 */
@Suppress("RemoveExplicitTypeArguments")
val homepageScopeListModule = module {
    // Registered outside the list scope, so it resolves even without one, and definitions inside
    // the scope that need it fall back to this root definition. Every request builds a new
    // instance.
    factory<GetStringUrlFromArtListUrlDataUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) }

    // Everything here lives only as long as a homepage tab list scope and cannot be resolved
    // without one.
    scope(named(HOMEPAGE_TAB_LIST_SCOPE)) {
        // Scoped, so each list scope gets one repository shared by the use cases below; making
        // it a factory would give each use case its own pagination state.
        scoped<ArtListPaginationFoundationRepository> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedScopedOfDefaultClosure0x0x1().invoke(this, it) }

        // Built from the root URL use case and LoadArtListByUrlUseCase, so through the latter it
        // reaches the scope's shared repository.
        factory<LoadArtListByUrlDataScenario> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1().invoke(this, it) }

        factory<LoadArtListByUrlUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2().invoke(this, it) }

        factory<SubscribeToFacetsListUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x3().invoke(this, it) }

        factory<RefreshArtListWithNewUrlUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x4().invoke(this, it) }

        // The paging of the list's filterable view model (FilterableBooksListViewModel), over the scoped repository, as in
        // the author's book list.
        @Suppress("UNCHECKED_CAST")
        factory<LoadMoreArtListByUrlUseCase>(definition = LambdaDispatcher15(1) as Definition<LoadMoreArtListByUrlUseCase>)
        // These casts are unchecked under generic erasure, so the compiler does not verify that
        // each dispatcher's product matches its registered type, and a mismatch shows only where
        // the object is used.
        @Suppress("UNCHECKED_CAST")
        factory<RefreshArtListByUrlUseCase>(definition = LambdaDispatcher17(7) as Definition<RefreshArtListByUrlUseCase>)
        @Suppress("UNCHECKED_CAST")
        factory<SubscribeBooksArtListUseCase>(definition = DefinitionDispatcher10(5) as Definition<SubscribeBooksArtListUseCase>)
        @Suppress("UNCHECKED_CAST")
        factory<RefreshCurrentPageArtListFromCacheUseCase>(definition = DefinitionDispatcher6(4) as Definition<RefreshCurrentPageArtListFromCacheUseCase>)
        @Suppress("UNCHECKED_CAST")
        factory<SubscribeStateArtListUseCase>(definition = LambdaDispatcher20(2) as Definition<SubscribeStateArtListUseCase>)
        @Suppress("UNCHECKED_CAST")
        factory<HasMoreArtListByUrlUseCase>(definition = DefinitionDispatcher11(3) as Definition<HasMoreArtListByUrlUseCase>)
    }
}
