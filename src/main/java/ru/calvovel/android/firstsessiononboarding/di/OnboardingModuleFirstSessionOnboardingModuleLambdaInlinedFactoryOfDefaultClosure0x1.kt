/*
 * Koin factory definition that builds the first-session availability use case from the app
 * configuration provider and the preferences, both looked up in the requesting scope.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.firstsessiononboarding.domain.usecase.IsFirstSessionOnboardingAvailableUseCase

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> IsFirstSessionOnboardingAvailableUseCase {
    /**
     * Parameters are ignored; if either dependency has no definition, scope.get throws when this
     * use case is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsFirstSessionOnboardingAvailableUseCase = IsFirstSessionOnboardingAvailableUseCase(
        scope.get<AppConfigurationProvider>(),
        scope.get<LTPreferences>()
    )
}
