/*
 * Builds GetCurrentOperatorSubscriptionScenario from the operator subscriptions repository and
 * GetSelectedOperatorSubscriptionUseCase. The second dependency is itself a factory in the same
 * module, so each scenario gets its own freshly made use case rather than a shared one.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, GetCurrentOperatorSubscriptionScenario> {
    /**
     * The repository is not declared in this module and must be reachable from the requesting
     * scope.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): GetCurrentOperatorSubscriptionScenario {
        val operatorSubscriptionsRepository = scope.get<OperatorSubscriptionsRepository>()
        val getSelectedOperatorSubscriptionUseCase = scope.get<GetSelectedOperatorSubscriptionUseCase>()
        return GetCurrentOperatorSubscriptionScenario(
            operatorSubscriptionsRepository,
            getSelectedOperatorSubscriptionUseCase
        )
    }
}
