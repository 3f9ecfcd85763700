/*
 * Registers a Koin view model definition for the content block list. The caller supplies the
 * HomeTab as a definition parameter, and every other dependency is resolved from the scope by
 * type.
 */
package ru.calvovel.android.homepage.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListViewModel
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.usecase.GetContentTabsUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

val contentBlockListComposeModule = module(createdAtStart = false) {
    // The tab must be passed as the first parameter when this view model is requested, because the
    // destructuring reads it from that position.
    viewModel { (tab: HomeTab) -> contentBlockListViewModel(tab) }
}

/**
 * Each call builds a new view model. Only the tab comes from the caller; the four other arguments
 * are looked up without a qualifier.
 */
fun Scope.contentBlockListViewModel(homeTab: HomeTab): ContentBlockListViewModel =
    ContentBlockListViewModel(
        dispatcherProvider = get<CoroutineDispatcherProvider>(),
        getContentTabsUseCase = get<GetContentTabsUseCase>(),
        homeTab = homeTab,
        isSelveNixSetupUseCase = get<IsSelveNixSetupUseCase>(),
        homepageAnalytic = get<HomepageAnalytic>()
    )
