/*
 * Builds the dialog selector from four dependencies resolved in the scope, passed in the
 * constructor's positional order. Because the module registers it as a single, this runs once per
 * container. The SetOperatorSubscriptionDomainUseCase obtained here, though registered as a
 * factory, therefore stays as one instance for the selector's lifetime. The passed parameters are
 * not used.
 */
package ru.calvovel.android.subscription.operator.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelectorImpl

class OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any =
        OperatorSubscriptionsDialogSelectorImpl(
            scope.get<SetOperatorSubscriptionDomainUseCase>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<GetCountActualOperatorSubscriptionsScenario>(),
            scope.get<IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase>()
        )
}
