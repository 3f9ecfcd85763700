/*
 * Builds GetInAppDataUseCase, which combines InAppDataRepository with the GoogleBillingRepository
 * singleton. Both the effect handler and the subscription scenario in this module request it.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    Function2<Scope, ParametersHolder, GetInAppDataUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): GetInAppDataUseCase {
        // Each request yields a new use case, so the effect handler and the scenario each hold
        // their own, though both reach the same GoogleBillingRepository.
        return GetInAppDataUseCase(
            inAppDataRepository = scope.get<InAppDataRepository>(
                InAppDataRepository::class,
                null,
                null
            ),
            googleBillingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null,
            )
        )
    }
}
