/*
 * Builds ClearOperatorSubscriptionsCacheUseCase from the operator subscriptions repository and the
 * preferences in the scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.cleardata.domain.usecase.ClearOperatorSubscriptionsCacheUseCase
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder,
        ClearOperatorSubscriptionsCacheUseCase> {
    /**
     * Preferences are requested as BaseLTPreferences, not as LTPreferences like other entries in
     * clearDataModule, so the container must be able to resolve that type; both lookups use no
     * qualifier.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearOperatorSubscriptionsCacheUseCase = ClearOperatorSubscriptionsCacheUseCase(
        operatorSubscriptionsRepository = scope.get<OperatorSubscriptionsRepository>(
            qualifier = null,
            parameters = null,
        ),
        preferences = scope.get<BaseLTPreferences>(
            qualifier = null,
            parameters = null,
        ),
    )
}
