/*
 * Constructs CloseProfileBannerScenario from one dependency, closeYearReviewOnProfileUseCase,
 * resolved by type on each factory request; the ParametersHolder is unused, so callers cannot
 * supply that dependency through parameters.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.profile.domain.scenario.CloseProfileBannerScenario

class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, CloseProfileBannerScenario> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): CloseProfileBannerScenario = CloseProfileBannerScenario(
        closeYearReviewOnProfileUseCase = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
