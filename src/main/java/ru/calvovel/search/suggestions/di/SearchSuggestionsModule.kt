package ru.calvovel.search.suggestions.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This module declares no bindings.
 */
fun searchSuggestionsModule(): Module = module {

}
