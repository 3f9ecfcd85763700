/*
 * Wires the order-history feature into Koin: local and remote data sources, the repository, a use
 * case, a UI mapper, analytics and the view model. Each factoryOf entry builds a fresh instance on
 * every injection, resolving its constructor arguments from the graph.
 */
package ru.calvovel.android.paper.orderhistory.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.paper.orderhistory.data.repo.PaperOrdersRepositoryImpl
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersLocalDataSource
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersRemoteDataSource
import ru.calvovel.android.paper.orderhistory.domain.analytics.WelvoViaHistoryAnalytics
import ru.calvovel.android.paper.orderhistory.domain.analytics.WelvoViaHistoryAnalyticsImpl
import ru.calvovel.android.paper.orderhistory.domain.repo.PaperOrdersRepository
import ru.calvovel.android.paper.orderhistory.domain.usecase.GetPaperOrdersUseCase
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryViewModel
import ru.calvovel.android.paper.orderhistory.presentation.mapper.PaperOrdersHistoryUiMapper

val welvoViaHistoryModule = module {
    factoryOf(::PaperOrdersLocalDataSource)
    factoryOf(::PaperOrdersRemoteDataSource)
    // The bind lets consumers ask for PaperOrdersRepository and receive this implementation.
    factoryOf(::PaperOrdersRepositoryImpl) bind PaperOrdersRepository::class

    factoryOf(::GetPaperOrdersUseCase)
    factoryOf(::PaperOrdersHistoryUiMapper)
    factoryOf(::WelvoViaHistoryAnalyticsImpl) bind WelvoViaHistoryAnalytics::class
    // viewModelOf ties the instance to its owner's ViewModel lifecycle instead of creating one per
    // injection.
    viewModelOf(::WelvoViaHistoryViewModel)
}
