/*
 * searchModules returns the popular-searches, suggestions and filterable-search Koin modules as
 * one list; the first two come from function calls, the third is referenced as a value.
 */
package ru.calvovel.search.di

import org.koin.core.module.Module
import ru.calvovel.search.popularsearches.di.popularSearchesModule
import ru.calvovel.search.suggestions.di.searchSuggestionsModule

public fun searchModules(): List<Module> {
    return listOf(
        popularSearchesModule(),
        searchSuggestionsModule(),
        filterableSearchModule
    )
}
