/*
 * Produces a SearchedTodayBlockViewModel by resolving its dispatcher provider, homepage analytics
 * and searched-today query use case from the Koin scope it receives.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.usecase.GetSearchedTodayQueriesUseCase
import ru.calvovel.android.shared.homepage.ui.holders.searchedtoday.SearchedTodayBlockViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x2: (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The three lookups run in the order listed. Each one fails with a Koin exception if its
        // type has no definition reachable from this scope.
        return SearchedTodayBlockViewModel(
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            getSearchedTodayQueriesUseCase = scope.get<GetSearchedTodayQueriesUseCase>(),
        )
    }
}
