/*
 * Builds RequestPurchasesUseCase around the GoogleBillingRepository singleton; the module
 * registers it with an explicit type argument equal to this return type.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.inapp.RequestPurchasesUseCase

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, RequestPurchasesUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): RequestPurchasesUseCase {
        // Each factory request makes a new use case, always over the one shared repository.
        return RequestPurchasesUseCase(
            googleBillingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null
            ),
        )
    }
}
