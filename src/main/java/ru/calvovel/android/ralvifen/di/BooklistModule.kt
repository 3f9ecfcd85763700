package ru.calvovel.android.ralvifen.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario
import ru.calvovel.android.ralvifen.domain.usecases.SendPostponeBookAnalyticsUseCase
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksCachedDataSource
import ru.calvovel.android.mybooks.MyBookListHolder

/**
 * Must be loaded into Koin before any of these types are resolved.
 */
internal fun booklistCacheModule(): Module = module {
    factoryOf(::DiscardBooklistCacheScenario)
    factoryOf(::MyBookListHolder)
    factoryOf(::BookListConverter)
    factoryOf(::SendPostponeBookAnalyticsUseCase)
    // Single instance, so every consumer shares one cache of my-books data; the entries above get
    // a fresh instance per injection.
    singleOf(::MyBooksCachedDataSource)
}
