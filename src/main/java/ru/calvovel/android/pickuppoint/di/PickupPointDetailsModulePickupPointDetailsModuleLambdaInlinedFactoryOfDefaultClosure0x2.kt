/*
 * Koin factory definition that builds the repository implementation from two dependencies resolved
 * in the calling scope.
 */
package ru.calvovel.android.pickuppoint.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.RetailCheckoutApi
import ru.calvovel.android.pickuppoint.data.RetailPickupPointDetailsRepositoryImpl
import ru.calvovel.android.pickuppoint.data.RetailPickupPointsMapper

class PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> RetailPickupPointDetailsRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): RetailPickupPointDetailsRepositoryImpl {
        // Argument order follows the constructor: checkout API first, then mapper; Koin throws at
        // call time if either lacks a definition.
        return RetailPickupPointDetailsRepositoryImpl(
            scope.get<RetailCheckoutApi>(),
            scope.get<RetailPickupPointsMapper>()
        )
    }
}
