/*
 * Builds GetUserOperatorSubscriptionsUseCase over RequiredGetUserUseCase, and the dialog-scoped
 * scenario factory resolves it when that scenario is built.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, GetUserOperatorSubscriptionsUseCase> {
    /**
     * Parameters are unused; RequiredGetUserUseCase is looked up in whatever scope issued the
     * request.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): GetUserOperatorSubscriptionsUseCase {
        val getUserUseCase = scope.get<RequiredGetUserUseCase>()
        return GetUserOperatorSubscriptionsUseCase(
            getUserUseCase
        )
    }
}
