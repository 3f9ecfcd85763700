/*
 * Builds GetSelectedOperatorSubscriptionUseCase from BaseLTPreferences and
 * CommonDependencyProvider; the current-subscription scenario factory requests it.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase

/**
 * Looks up preferences by the BaseLTPreferences type, whereas the dont-remind use case factories
 * ask for LTPreferences. Koin matches on the requested type, so a definition must be bound under
 * BaseLTPreferences itself.
 */
class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, GetSelectedOperatorSubscriptionUseCase> {
    override fun invoke(scope: Scope, ph: ParametersHolder): GetSelectedOperatorSubscriptionUseCase {
        val preferences = scope.get<BaseLTPreferences>()
        val commonDependencyProvider = scope.get<CommonDependencyProvider>()
        return GetSelectedOperatorSubscriptionUseCase(
            preferences,
            commonDependencyProvider
        )
    }
}
