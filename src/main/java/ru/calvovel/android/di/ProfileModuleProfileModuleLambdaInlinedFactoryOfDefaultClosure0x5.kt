/*
 * Supplies a new GetProfileBannerScenario per request with its two inputs,
 * isNeedToShowYearReviewScenario and yearReviewOnProfileIsNotClosedUseCase. Each input is fetched
 * from the scope by its declared type without a qualifier.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.profile.domain.scenario.GetProfileBannerScenario

class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, GetProfileBannerScenario> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetProfileBannerScenario = GetProfileBannerScenario(
        isNeedToShowYearReviewScenario = scope.get(
            qualifier = null,
            parameters = null
        ),
        yearReviewOnProfileIsNotClosedUseCase = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
