/*
 * Creates the CheckOrderRepositoryImpl that the module keeps as one single bound to
 * CheckOrderRepository, shared by all three check-order use cases.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.parts.checkorder.data.CheckOrderRepositoryImpl
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.network.foundation.api.PurchaseApi

class CheckOrderModuleCheckOrderModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, CheckOrderRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckOrderRepositoryImpl {
        // Both dependencies are resolved once, when Koin first creates the single, and are then
        // kept by it.
        val purchaseApi: PurchaseApi = scope.get()
        val currentTimeProvider: CurrentTimeProvider = scope.get()
        return CheckOrderRepositoryImpl(purchaseApi, currentTimeProvider)
    }
}
