/*
 * Builds FilterLitresOperatorSubscriptionsUseCase, which takes no dependencies and is created
 * directly on every call.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, FilterLitresOperatorSubscriptionsUseCase> {
    /**
     * Neither the scope nor the parameters are read; the count scenario factory is the consumer in
     * this module.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): FilterLitresOperatorSubscriptionsUseCase {
        return FilterLitresOperatorSubscriptionsUseCase()
    }
}
