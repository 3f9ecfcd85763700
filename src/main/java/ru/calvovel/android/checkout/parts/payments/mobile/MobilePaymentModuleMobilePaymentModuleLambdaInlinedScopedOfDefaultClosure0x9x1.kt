/*
 * Koin scoped body that gives each PhonePaymentFragment scope one MobileNavigation, built around
 * the Fragment that the scope resolves.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.MobileNavigation

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x9x1 :
    (Scope, ParametersHolder) -> MobileNavigation {
    override fun invoke(scope: Scope, holder: ParametersHolder): MobileNavigation {
        // Requested as the Fragment base type rather than PhonePaymentFragment, so the scope must
        // be able to supply it.
        val fragment: Fragment = scope.get(Fragment::class, null, null)
        return MobileNavigation(fragment)
    }
}
