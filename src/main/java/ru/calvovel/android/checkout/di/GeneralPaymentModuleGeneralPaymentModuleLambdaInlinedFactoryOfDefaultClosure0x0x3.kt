/*
 * Assembles a GetInAppDataUseCase from an in-app data repository and a Google billing repository,
 * both looked up in the Koin scope and passed by name.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x3 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both repositories are resolved before the constructor runs, so a missing definition for
        // either one fails here and not inside the use case.
        val inAppDataRepository = scope.get<InAppDataRepository>()
        val googleBillingRepository = scope.get<GoogleBillingRepository>()

        return GetInAppDataUseCase(
            inAppDataRepository = inAppDataRepository,
            googleBillingRepository = googleBillingRepository,
        )
    }
}
