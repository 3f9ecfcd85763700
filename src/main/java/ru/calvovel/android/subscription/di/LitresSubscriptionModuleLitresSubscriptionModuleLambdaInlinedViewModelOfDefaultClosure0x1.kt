/*
 * Creates a SubscriptionHasProblemViewModel for a Koin view-model definition, resolving its
 * AppNavigator and AnalyticManager from the calling scope each time it is invoked.
 */
package ru.calvovel.android.subscription.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.presentation.SubscriptionHasProblemViewModel

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Both lookups pass no qualifier and no parameters, so the default definition of each type
        // is injected.
        return SubscriptionHasProblemViewModel(
            scope.get(
                AppNavigator::class,
                null,
                null
            ),
            scope.get(AnalyticManager::class, null, null)
        )
    }
}
