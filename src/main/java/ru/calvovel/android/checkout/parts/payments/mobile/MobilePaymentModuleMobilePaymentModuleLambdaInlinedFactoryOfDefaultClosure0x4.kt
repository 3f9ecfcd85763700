/*
 * Koin factory body that builds a new GetSavedPhoneNumberUseCase per lookup from the scope's
 * MobilePhoneRepository; the PayByMobileScenario factory asks for it.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetSavedPhoneNumberUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSavedPhoneNumberUseCase {
        // Looked up with no qualifier, so one unnamed MobilePhoneRepository definition is
        // expected.
        val repository: MobilePhoneRepository = scope.get(MobilePhoneRepository::class, null, null)
        return GetSavedPhoneNumberUseCase(repository)
    }
}
