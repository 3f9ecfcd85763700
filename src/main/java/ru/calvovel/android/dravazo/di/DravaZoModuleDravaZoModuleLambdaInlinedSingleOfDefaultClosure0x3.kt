package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.presentation.DravaZoItemPriceCreator
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * Koin single for DravaZoItemPriceCreator. One shared instance is created, and the formatter and
 * loyalty use case it needs must be resolvable from the scope.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x3 : (Scope, ParametersHolder) -> DravaZoItemPriceCreator {

    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): DravaZoItemPriceCreator =
        DravaZoItemPriceCreator(
            resourceProvider = scope.get<ResourceProvider>(),
            dravaZoPriceFormatter = scope.get<DravaZoPriceFormatter>(),
            isLoyaltyProgramActiveUseCase = scope.get<IsLoyaltyProgramActiveUseCase>(),
        )
}
