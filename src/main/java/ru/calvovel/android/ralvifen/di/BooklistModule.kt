/*
 * Builds the Koin module for the booklist cache. Each factory entry gives a new instance per
 * lookup, while the cached data source and the repository are singletons that every caller shares.
 * Koin resolves constructor arguments for the factoryOf and singleOf entries from the same
 * container.
 */
package ru.calvovel.android.ralvifen.di

import app.lambdas3.SwitchFunction2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.ralvifen.domain.usecases.SendPostponeBookAnalyticsUseCase
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksCachedDataSource
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.mybooks.MyBookListHolder

internal fun booklistCacheModule(): Module = module {
    factoryOf(::DiscardBooklistCacheScenario)
    factoryOf(::MyBookListHolder)
    factoryOf(::BookListConverter)
    factoryOf(::SendPostponeBookAnalyticsUseCase)
    // The suppression covers the unchecked cast of the prebuilt SwitchFunction2 definition to
    // Koin's Definition type for PostponeBookScenario.
    @Suppress("UNCHECKED_CAST")
    factory<PostponeBookScenario>(definition = SwitchFunction2(3) as Definition<PostponeBookScenario>)
    // Built once on first request, so all users see the same cached data.
    singleOf(::MyBooksCachedDataSource)
    // The my-books repository is the one BookRepositoryProvider builds, so Koin and the provider's
    // callers share one instance.
    single<MyBooksRepository> { BookRepositoryProvider.myBooks }
}
