/*
 * Creates a SimpleGenreListBlockViewModel by resolving a dispatcher provider, homepage analytics,
 * app navigator and simple genre list use case from the supplied Koin scope.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleGenresListUseCase
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockViewmodel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x4: (Scope, ParametersHolder) -> ViewModel {

    override  fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Dependencies resolve top to bottom, so a failure in a later lookup can follow
        // already-resolved earlier ones. The concrete class is returned as the base ViewModel.
        return SimpleGenreListBlockViewmodel(
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            appNavigator = scope.get<AppNavigator>(),
            getSimpleGenresListUseCase = scope.get<GetSimpleGenresListUseCase>(),
        )
    }
}
