/*
 * Creates the search dashboard's SearchDashboardViewModel and returns it typed as the base
 * ViewModel, matching the (Scope, ParametersHolder) -> ViewModel function type this class
 * implements.
 */
package ru.calvovel.search.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.search.domain.usecases.GetSearchDashBoardScenario
import ru.calvovel.search.ui.compose.SearchDashboardViewModel

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ViewModel {
        // The dashboard scenario is resolved first; the dispatcher provider and SearchAnalytics
        // follow inside the constructor call.
        val uc = scope.get<GetSearchDashBoardScenario>()
        return SearchDashboardViewModel(
            uc,
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<SearchAnalytics>()
        )
    }
}
