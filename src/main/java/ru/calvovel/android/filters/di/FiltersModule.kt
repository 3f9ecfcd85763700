/*
 * Registers the filters feature's Koin definitions: a repository backed by FoundationRequestApi, a
 * use case on that repository, a navigator, an adapter-items mapper, analytics and the screen's
 * ViewModel. Each get() runs only when an instance is first requested, so outside definitions such
 * as FoundationRequestApi, Context and the analytics manager must be loaded by then.
 */
package ru.calvovel.android.filters.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.data.FiltersRepositoryImpl
import ru.calvovel.android.filters.domain.FiltersRepository
import ru.calvovel.android.filters.domain.GetFiltersByUrlUseCase
import ru.calvovel.android.filters.navigator.FilterLanguagesBelveToGraph
import ru.calvovel.android.filters.presentation.allfilters.FiltersViewModel
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper
import ru.calvovel.android.network.foundation.art.FoundationRequestApi

fun filtersModule(): Module = module {
    // single keeps one repository per Koin container, so every use case built by the factory below
    // shares it.
    single<FiltersRepository> {
        FiltersRepositoryImpl(
            api = get<FoundationRequestApi>(),
        )
    }
    factory {
        GetFiltersByUrlUseCase(repository = get())
    }

    factory<FilterLanguagesBelveToGraph> { FilterLanguagesBelveToGraph() }
    factory {
        FilterAdapterItemsMapper(context = get())
    }
    viewModel {
        FiltersViewModel(
            savedStateHandle = get(),
            filtersByUrlUseCase = get(),
            adapterItemsMapper = get(),
            navigator = get(),
            analytics = get()
        )
    }
    factory {
        FiltersAnalytics(analyticsManager = get())
    }

}
