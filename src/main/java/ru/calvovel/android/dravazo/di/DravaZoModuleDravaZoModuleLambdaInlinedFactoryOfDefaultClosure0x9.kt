package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.dravazo.domain.usecase.IsNewSaleButtonsAbTestEnabledUseCase
import ru.calvovel.android.dravazo.domain.usecase.MapZeroTypeDravaZoUseCase

/**
 * Koin factory for MapZeroTypeDravaZoUseCase. It resolves only the sale-buttons A/B test use case
 * and ignores the parameter holder, so a fresh mapper comes with each call.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x9 : (Scope, ParametersHolder) -> MapZeroTypeDravaZoUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): MapZeroTypeDravaZoUseCase {
        return MapZeroTypeDravaZoUseCase(
            isNewSaleButtonsAbTestEnabledUseCase = scope.get<IsNewSaleButtonsAbTestEnabledUseCase>()
        )
    }
}
