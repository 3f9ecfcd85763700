/*
 * Supplies a Koin definition body that builds an ApplicationDataProviderImpl from the scope's
 * AppConfigurationProvider.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.providers.app.ApplicationDataProviderImpl

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x1: Function2<Scope, ParametersHolder, Any>{
    /**
     * The parameters holder is ignored and only the scope is used, so each call yields a new
     * instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return ApplicationDataProviderImpl(
            scope.get<AppConfigurationProvider>()
        )
    }

}
