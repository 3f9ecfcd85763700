/*
 * Builds GetBillingLibraryResultUseCase, whose only dependency is the GoogleBillingRepository
 * singleton, for use by the effect handler.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.GetBillingLibraryResultUseCase

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, GetBillingLibraryResultUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): GetBillingLibraryResultUseCase {
        // Every instance of this use case is new per request, yet each works against the same
        // repository object.
        return GetBillingLibraryResultUseCase(
            billingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null
            ),
        )
    }
}
