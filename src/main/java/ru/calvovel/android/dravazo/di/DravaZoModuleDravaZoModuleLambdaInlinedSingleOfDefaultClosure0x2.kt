package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoDescriptionUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoItemPriceCreator
import ru.calvovel.android.dravazo.presentation.item.dravazo.SecondaryDravaZoItemListFactory
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * Koin single for SecondaryDravaZoItemListFactory. One instance is shared, so it holds the price
 * creator and the description use case for the life of the scope; none of them come from call
 * parameters.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> SecondaryDravaZoItemListFactory {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): SecondaryDravaZoItemListFactory =
        SecondaryDravaZoItemListFactory(
            resourceProvider = scope.get<ResourceProvider>(),
            dravaZoItemPriceCreator = scope.get<DravaZoItemPriceCreator>(),
            getSecondaryDravaZoDescriptionUseCase = scope.get<GetSecondaryDravaZoDescriptionUseCase>(),
        )
}
