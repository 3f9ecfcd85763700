/*
 * Creates GetDravaZoFullInfoWithLocalPrimaryOfferUseCase through its no-argument constructor, so
 * neither the scope nor the parameters are consulted, and it cannot fail for lack of a definition.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoWithLocalPrimaryOfferUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x18 :
    (Scope, ParametersHolder) -> GetDravaZoFullInfoWithLocalPrimaryOfferUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDravaZoFullInfoWithLocalPrimaryOfferUseCase =
        GetDravaZoFullInfoWithLocalPrimaryOfferUseCase()
}
