/*
 * Builds a PurchaseSetRepositoryImpl for Koin from the API client and time provider bound in the
 * scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.data.repository.PurchaseSetRepositoryImpl
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.network.foundation.api.PurchaseSetsApi

// Koin single definition resolving the repository's dependencies from the scope.
class CheckoutModuleCheckoutModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, PurchaseSetRepositoryImpl> {
    /**
     * The parameters holder is never read, so values passed at resolution time do not reach the
     * repository.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PurchaseSetRepositoryImpl {
        // Null qualifier and parameters make each lookup use the unqualified binding; a missing
        // one makes scope.get throw.
        return PurchaseSetRepositoryImpl(
            scope.get(PurchaseSetsApi::class, null, null),
            scope.get(CurrentTimeProvider::class, null, null)
        )
    }
}
