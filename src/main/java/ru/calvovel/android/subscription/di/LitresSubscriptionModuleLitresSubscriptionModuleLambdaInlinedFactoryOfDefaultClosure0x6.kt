/*
 * Builds a LitresSubscriptionBenefitItemCreator, which needs no dependencies.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.presentation.LitresSubscriptionBenefitItemCreator

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> LitresSubscriptionBenefitItemCreator {
    /**
     * Neither scope nor parameters are used, yet the factory still gives a new instance per
     * request.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LitresSubscriptionBenefitItemCreator =
        LitresSubscriptionBenefitItemCreator()
}
