/*
 * Builds a new GetInAppDataUseCase on each factory resolution by fetching an InAppDataRepository
 * and a GoogleBillingRepository from the Koin scope and passing them in that order.
 */
package ru.calvovel.android.checkout.parts.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

class CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetInAppDataUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetInAppDataUseCase {
        val inAppDataRepository = scope.get<InAppDataRepository>()
        // Both lookups happen before construction, so a missing billing definition makes
        // resolution of the whole use case fail.
        val googleBillingRepository = scope.get<GoogleBillingRepository>()

        return GetInAppDataUseCase(inAppDataRepository, googleBillingRepository)
    }

}
