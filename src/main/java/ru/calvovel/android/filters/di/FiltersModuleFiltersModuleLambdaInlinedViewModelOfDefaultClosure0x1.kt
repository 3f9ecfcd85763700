/*
 * Creates FiltersViewModel from a Koin scope and returns it typed as a plain ViewModel. All five
 * dependencies are resolved by reified type from that one scope, and the ParametersHolder is never
 * read.
 */
package ru.calvovel.android.filters.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.domain.GetFiltersByUrlUseCase
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.allfilters.FiltersViewModel
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper

class FiltersModuleFiltersModuleLambdaInlinedViewModelOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // SavedStateHandle must be present in the scope at creation, and navigator is looked up as
        // FiltersNavigator, so a definition of that type is needed or get throws.
        return FiltersViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            filtersByUrlUseCase = scope.get<GetFiltersByUrlUseCase>(),
            adapterItemsMapper = scope.get<FilterAdapterItemsMapper>(),
            navigator = scope.get<FiltersNavigator>(),
            analytics = scope.get<FiltersAnalytics>()
        )
    }
}
