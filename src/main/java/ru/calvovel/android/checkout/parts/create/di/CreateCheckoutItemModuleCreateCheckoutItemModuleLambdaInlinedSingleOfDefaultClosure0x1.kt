/*
 * Creates a CreateCheckoutProductRepositoryImpl around a SequenceApi fetched from the Koin scope.
 */
package ru.calvovel.android.checkout.parts.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.create.product.data.CreateCheckoutProductRepositoryImpl
import ru.calvovel.android.network.foundation.api.SequenceApi

class CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CreateCheckoutProductRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): CreateCheckoutProductRepositoryImpl {
        val sequenceApi = scope.get<SequenceApi>()
        // Used by the module's single definition, this runs on first resolution only, so the
        // repository and its SequenceApi are then reused.
        return CreateCheckoutProductRepositoryImpl(sequenceApi)
    }

}
