/*
 * Resolves a PhonePaymentViewModel through Koin when invoked. The store comes from the owner
 * provider, and the Koin definitions come from the fragment's Koin scope. The qualifier and
 * parameters provider are passed through unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class PhonePaymentFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parametersProvider: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return resolveViewModel(
            PhonePaymentViewModel::class,
            storeOwnerProvider().viewModelStore,
            extras = (extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProvider
        )
    }
}
