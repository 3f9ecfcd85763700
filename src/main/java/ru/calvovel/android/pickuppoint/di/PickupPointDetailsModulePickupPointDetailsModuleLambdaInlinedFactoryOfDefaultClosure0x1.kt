/*
 * Koin factory definition that ignores scope and parameters and returns a new mapper on each call,
 * so no mapper is shared.
 */
package ru.calvovel.android.pickuppoint.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pickuppoint.data.RetailPickupPointsMapper

class PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RetailPickupPointsMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): RetailPickupPointsMapper {
        return RetailPickupPointsMapper()
    }
}
