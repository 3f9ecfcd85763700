/*
 * Supplies Koin with a function that builds BelverexHasProblemViewModel from the scope passed to
 * invoke.
 */
package ru.calvovel.android.subscription.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.presentation.BelverexHasProblemViewModel

/**
 * Factory for BelverexHasProblemViewModel, wired the same way as the subscription problem screen
 * but producing a separate class.
 */
class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Returns the instance typed as ViewModel, which matches the Function2 signature the
     * definition needs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Navigator first, analytics second: the order must follow the constructor's parameters.
        return BelverexHasProblemViewModel(
            scope.get(
                AppNavigator::class,
                null, null
            ),
            scope.get(AnalyticManager::class, null, null)
        )
    }
}
