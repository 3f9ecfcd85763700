/*
 * Creates a SimpleTagListBlockViewModel by resolving a dispatcher provider, homepage analytics,
 * app navigator and simple tag list use case from the supplied Koin scope.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleTagsListUseCase
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListBlockViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x5: (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each get resolves by type in the given scope at call time, and a missing binding makes
        // it throw. The new instance leaves this function typed only as ViewModel.
        return SimpleTagListBlockViewModel(
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            appNavigator = scope.get<AppNavigator>(),
            getSimpleTagsListUseCase = scope.get<GetSimpleTagsListUseCase>(),
        )
    }
}
