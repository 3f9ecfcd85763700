/*
 * Builds the Koin module for the filters feature; each constructor reference has its parameters
 * resolved from the graph, and FiltersViewModel sits at the end of that chain.
 */
package ru.calvovel.android.filters.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.data.FiltersRepositoryImpl
import ru.calvovel.android.filters.domain.FiltersRepository
import ru.calvovel.android.filters.domain.GetFiltersByUrlUseCase
import ru.calvovel.android.filters.presentation.allfilters.FiltersViewModel
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper

fun filtersModule(): Module = module {
    // Factories give a fresh instance on every injection.
    factoryOf(::GetFiltersByUrlUseCase)
    factoryOf(::FilterAdapterItemsMapper)
    factoryOf(::FiltersAnalytics)
    // One shared instance, served to anyone asking for FiltersRepository.
    singleOf(::FiltersRepositoryImpl) bind FiltersRepository::class
    viewModelOf(::FiltersViewModel)
}
