/*
 * Koin factory body for SavePhoneNumberUseCase, built fresh on each lookup around the
 * MobilePhoneRepository resolved from the scope; the holder's parameters go unused.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.SavePhoneNumberUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SavePhoneNumberUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): SavePhoneNumberUseCase {
        // This is the same repository type that GetSavedPhoneNumberUseCase is built on.
        val repository: MobilePhoneRepository = scope.get(MobilePhoneRepository::class, null, null)
        return SavePhoneNumberUseCase(repository)
    }
}
