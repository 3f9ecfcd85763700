/*
 * Builds an IsTabAuthAvailableScenario from dependencies resolved in the requesting Koin scope;
 * authFeatureModule registers it as a factory, so each request gets a new instance.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.auth.domain.IsTabAuthAvailableScenario
import ru.calvovel.android.core.di.app.AppConfigurationProvider

internal class AuthModuleAuthFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> IsTabAuthAvailableScenario {
    /**
     * Injection parameters are ignored, and resolution fails unless both dependencies are defined.
     */
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): IsTabAuthAvailableScenario {
        return IsTabAuthAvailableScenario(
            scope.get<AbTestEnabledUseCase>(),
            scope.get<AppConfigurationProvider>(),
        )
    }
}
