/*
 * Builds ChurnSurveyViewModel for a Koin view-model definition, giving it the
 * LitresSubscriptionNavigator bound in the scope.
 */
package ru.calvovel.android.subscription.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.presentation.ChurnSurveyViewModel

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Resolution throws if no LitresSubscriptionNavigator implementation is registered in the
        // loaded modules.
        return ChurnSurveyViewModel(
            scope.get(LitresSubscriptionNavigator::class, null, null)
        )
    }
}
