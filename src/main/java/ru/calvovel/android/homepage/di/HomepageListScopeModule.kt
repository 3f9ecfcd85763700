package ru.calvovel.android.homepage.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

@Suppress("RemoveExplicitTypeArguments")
val homepageScopeListModule = module {
    // Declared outside the ListFragment scope, so it resolves from any scope and a new instance is
    // built on each request.
    factory<GetStringUrlFromArtListUrlDataUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) }

    // Everything here lives only as long as a homepage tab list scope and cannot be resolved
    // without one.
    scope(named(HOMEPAGE_TAB_LIST_SCOPE)) {
        // Scoped, so each list scope gets one repository shared by the use cases below; making
        // it a factory would give each use case its own pagination state.
        scoped<ArtListPaginationFoundationRepository> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedScopedOfDefaultClosure0x0x1().invoke(this, it) }

        factory<LoadArtListByUrlDataScenario> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1().invoke(this, it) }

        // Each factory call is new, but all of them read the single scoped repository.
        factory<LoadArtListByUrlUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2().invoke(this, it) }

        factory<SubscribeToFacetsListUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x3().invoke(this, it) }

        factory<RefreshArtListWithNewUrlUseCase> { HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x4().invoke(this, it) }
    }
}
