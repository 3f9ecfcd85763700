/*
 * Creates a RecommendationsSurveyBlockViewModel for Koin, resolving its dispatcher provider,
 * homepage analytics and app navigator from the scope passed in.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x1: (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each get looks up its type in the given scope at call time, so a missing binding
        // surfaces here as a Koin exception rather than at compile time.
        return RecommendationsSurveyBlockViewModel(
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            appNavigator = scope.get<AppNavigator>(),
        )
    }
}
