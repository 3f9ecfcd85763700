/*
 * Builds GetSecondaryDravaZoListWithPreferredScenario, handing it a FindMinimalDravaZoPriceUseCase
 * resolved from the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x30() : Function2<Scope, ParametersHolder, GetSecondaryDravaZoListWithPreferredScenario> {
    override fun invoke(it: Scope, selector: ParametersHolder): GetSecondaryDravaZoListWithPreferredScenario {
        // This needs FindMinimalDravaZoPriceUseCase specifically, not
        // FindMinimalPriceForShortenedFlowUseCase; without a definition for it, get throws.
        return GetSecondaryDravaZoListWithPreferredScenario(it.get<FindMinimalDravaZoPriceUseCase>())
    }
}
