/*
 * Wires the popular-searches chain for Koin. The data source, mapper and repository feed the use
 * case, and the scenario wraps the use case. All entries are factories, so every resolution builds
 * new instances. Resolution fails unless another module in the graph provides SearchApi and
 * CoroutineDispatcherProvider.
 */
package ru.calvovel.search.popularsearches.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.calvovel.search.popularsearches.data.PopularSearchesRemoteDataSource
import ru.calvovel.search.popularsearches.data.PopularSearchesRepositoryImpl
import ru.calvovel.search.popularsearches.data.SearchSuggestionsPayloadMapper
import ru.calvovel.search.popularsearches.domain.repository.PopularSearchesRepository
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.popularsearches.domain.usecase.GetPopularSearchListFromServerUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

fun popularSearchesModule(): Module = module {
    // The implementation is bound to the domain interface, so consumers resolve
    // PopularSearchesRepository and never the concrete class.
    factory<PopularSearchesRepository> {
        PopularSearchesRepositoryImpl(
            popularSearchesRemoteDataSource = get(),
            searchSuggestionsPayloadMapper = get()
        )
    }
    factoryOf(::SearchSuggestionsPayloadMapper)
    factoryOf(::PopularSearchesRemoteDataSource)
    factoryOf(::GetPopularSearchListScenario)
    // The dispatcher is resolved here and its io() result is passed in directly. The first
    // argument is resolved by type from this graph.
    factory { GetPopularSearchListFromServerUseCase(get(), get<CoroutineDispatcherProvider>().io()) }
}
