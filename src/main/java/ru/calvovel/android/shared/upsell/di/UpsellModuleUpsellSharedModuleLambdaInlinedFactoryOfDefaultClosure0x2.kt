/*
 * Koin factory definition that assembles a new UpsellLauncher from five dependencies resolved in
 * the given scope each time one is requested.
 */
package ru.calvovel.android.shared.upsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.foundation.booklist.domain.GetNextBookInSeriesScenario
import ru.calvovel.android.shared.upsell.domain.IsUpsellForNextBookInSeriesEnabledUseCase
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher

class UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UpsellLauncher {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpsellLauncher {
        // Arguments follow constructor order; IsUpsellForNextBookInSeriesEnabledUseCase is a
        // factory in the same module, so every launcher receives its own instance.
        return UpsellLauncher(
            scope.get<GetNextBookInSeriesScenario>(),
            scope.get<AppNavigator>(),
            scope.get<CommonDependencyProvider>(),
            scope.get<ApplicationScopeProvider>(),
            scope.get<IsUpsellForNextBookInSeriesEnabledUseCase>()
        )
    }
}
