/*
 * Registers four Koin factory definitions, so each lookup builds a new instance. The use case gets
 * its one dependency resolved from the container. The other three are given prebuilt objects cast
 * to Definition of the target type.
 */
package ru.calvovel.search.suggestions.di

import androidx.compose.material.StatelessSwitchFunction2
import app.di.definitions2.DefinitionDispatcher
import app.di.definitions2.LastLoginLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.search.suggestions.analytics.SearchSuggestAnalytics
import ru.calvovel.search.suggestions.data.SearchSuggestionsRemoteDataSource
import ru.calvovel.search.suggestions.domain.GetSearchSuggestionsUseCase
import ru.calvovel.search.suggestions.domain.SearchSuggestionsRepository

/**
 * The search suggestions the search screen's view model asks for: use case, repository, remote source, analytics.
 */
@Suppress("UNCHECKED_CAST")
fun searchSuggestionsModule(): Module = module {
    factory { GetSearchSuggestionsUseCase(get()) }
    // The cast is unchecked, as the @Suppress notes, so the compiler does not verify that the
    // object yields the declared type.
    factory<SearchSuggestionsRepository>(definition = DefinitionDispatcher(0) as Definition<SearchSuggestionsRepository>)
    factory<SearchSuggestionsRemoteDataSource>(definition = StatelessSwitchFunction2(1) as Definition<SearchSuggestionsRemoteDataSource>)
    factory<SearchSuggestAnalytics>(definition = LastLoginLambda(0) as Definition<SearchSuggestAnalytics>)
}
