/*
 * Koin single body: the first lookup builds one MobilePhoneRepositoryImpl over BaseLTPreferences,
 * and later lookups reuse it, so every consumer shares that instance.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.data.MobilePhoneRepositoryImpl
import ru.calvovel.android.core.preferences.BaseLTPreferences

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> MobilePhoneRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): MobilePhoneRepositoryImpl {
        val preferences: BaseLTPreferences = scope.get(BaseLTPreferences::class, null, null)
        return MobilePhoneRepositoryImpl(preferences)
    }
}
