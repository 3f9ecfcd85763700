/*
 * Builds an AfterLoginScenario for the module's factory entry, resolving its five use-case
 * dependencies from the Koin scope on every call.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AfterLoginScenario
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.playersettings.usecase.ClearPlayerSettingsUseCase
import ru.calvovel.android.readeronboarding.domain.ClearSettingsOnboardingDataUseCase

class AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AfterLoginScenario {
    /**
     * Arguments are resolved left to right; if any of the five types has no definition, Koin's get
     * throws and no scenario is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AfterLoginScenario =
        AfterLoginScenario(
            scope.get<LoadNewsUseCase>(),
            scope.get<NewsNotificationLabelEnabledUseCase>(),
            scope.get<ClearSelveNixUseCase>(),
            scope.get<ClearSettingsOnboardingDataUseCase>(),
            scope.get<ClearPlayerSettingsUseCase>()
        )
}
