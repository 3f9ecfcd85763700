/*
 * Creates CalculateDiscountPercentUseCase with no constructor arguments; neither scope nor
 * parameters are read, and every request gets its own instance because it is registered as a
 * factory.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.CalculateDiscountPercentUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x22 :
    (Scope, ParametersHolder) -> CalculateDiscountPercentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalculateDiscountPercentUseCase =
        CalculateDiscountPercentUseCase()
}
