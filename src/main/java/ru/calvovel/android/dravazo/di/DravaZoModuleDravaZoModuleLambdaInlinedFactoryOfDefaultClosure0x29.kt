/*
 * Supplies FindMinimalPriceForShortenedFlowUseCase, which is constructed without any dependencies
 * from the scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalPriceForShortenedFlowUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x29() : Function2<Scope, ParametersHolder, FindMinimalPriceForShortenedFlowUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): FindMinimalPriceForShortenedFlowUseCase {
        // Nothing is looked up, so this factory cannot fail on missing Koin definitions.
        return FindMinimalPriceForShortenedFlowUseCase()
    }
}
