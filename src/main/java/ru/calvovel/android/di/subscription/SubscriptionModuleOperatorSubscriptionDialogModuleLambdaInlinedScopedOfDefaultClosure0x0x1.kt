/*
 * Builds the dialog-scoped GetUserHasProblemDialogTypeScenario from the Litres subscription use
 * case and the operator subscriptions use case.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.domain.GetUserHasProblemDialogTypeScenario
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedScopedOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, GetUserHasProblemDialogTypeScenario> {
    /**
     * Runs once per dialog scope, so the two use cases taken in here are held for that scope's
     * lifetime, even though the operator one is registered as a factory.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): GetUserHasProblemDialogTypeScenario {
        val glsuc = scope.get<GetLitresSubscriptionUseCase>()
        val guosuc = scope.get<GetUserOperatorSubscriptionsUseCase>()
        return GetUserHasProblemDialogTypeScenario(glsuc, guosuc)
    }
}
