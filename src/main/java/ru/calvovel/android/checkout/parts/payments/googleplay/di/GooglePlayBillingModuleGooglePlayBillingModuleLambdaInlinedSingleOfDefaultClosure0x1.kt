/*
 * Builds InAppPurchaseRepositoryImpl for the single entry bound to InAppPurchaseRepository, giving
 * it InAppApi and a CoroutineDispatcherProvider. Koin calls this on the first request in a
 * container and returns that instance afterwards.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.data.InAppPurchaseRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.InAppApi

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, InAppPurchaseRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): InAppPurchaseRepositoryImpl {
        // The return type is the implementation, but the module binds the interface, so callers
        // see only InAppPurchaseRepository.
        return InAppPurchaseRepositoryImpl(
            inAppApi = scope.get<InAppApi>(
                InAppApi::class,
                null,
                null
            ),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(
                CoroutineDispatcherProvider::class,
                null,
                null
            )
        )
    }
}
