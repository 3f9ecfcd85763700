/*
 * Builds a SectionsBlockViewModel from five dependencies taken out of a Koin Scope. These are the
 * dispatcher provider, homepage analytics, both the app navigator and a collection navigator, and
 * the sections use case.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.usecase.GetSectionsUseCase
import ru.calvovel.android.shared.homepage.ui.holders.sections.SectionsBlockViewModel

/**
 * Matches Koin's definition signature, so the container supplies the scope and parameters.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x3 : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The CollectionNavigator binding is passed as collectionsNavigator; a lookup with no
        // definition throws before the view model is built.
        return SectionsBlockViewModel(
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            appNavigator = scope.get<AppNavigator>(),
            collectionsNavigator = scope.get<CollectionNavigator>(),
            getSectionsUseCase = scope.get<GetSectionsUseCase>(),
        )
    }
}
