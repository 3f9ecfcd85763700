/*
 * Builds a DeviceInfoProviderImpl for Koin from the AppConfigurationProvider and LTPreferences
 * found in the given scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.providers.device.DeviceInfoProviderImpl

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x2: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Argument order matters: the configuration comes first and the preferences second,
        // matching the constructor's positional parameters.
        return DeviceInfoProviderImpl(
            scope.get<AppConfigurationProvider>(),
            scope.get<LTPreferences>()
        )
    }

}
