/*
 * Koin factory definition that builds the use case around whatever the scope resolves for the
 * repository interface.
 */
package ru.calvovel.android.pickuppoint.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pickuppoint.domain.GetRetailPickupPointDetailsUseCase
import ru.calvovel.android.pickuppoint.domain.RetailPickupPointDetailsRepository

class PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetRetailPickupPointDetailsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetRetailPickupPointDetailsUseCase {
        // Asks for the interface rather than the implementation, so it depends on the bind in the
        // module declaration.
        return GetRetailPickupPointDetailsUseCase(scope.get<RetailPickupPointDetailsRepository>())
    }
}
