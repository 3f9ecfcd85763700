/*
 * Builds GetCountActualOperatorSubscriptionsScenario from the filter use case and the app
 * configuration provider.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, GetCountActualOperatorSubscriptionsScenario> {
    /**
     * The filter use case comes from the factory in this module, so a new filter instance is made
     * for each scenario; the configuration provider is resolved from outside this module.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): GetCountActualOperatorSubscriptionsScenario {
        val filterLitresOperatorSubscriptionsUseCase = scope.get<FilterLitresOperatorSubscriptionsUseCase>()
        val appConfigurationProvider = scope.get<AppConfigurationProvider>()
        return GetCountActualOperatorSubscriptionsScenario(
            filterLitresOperatorSubscriptionsUseCase,
            appConfigurationProvider
        )
    }
}
