/*
 * Builds a function object that obtains a BlikPaymentViewModel through Koin's view-model
 * resolution. The model is kept in the ViewModelStore of whatever owner ownerProducer supplies at
 * call time. Each call reads the store, the creation extras and the fragment's Koin scope afresh,
 * then hands them with the qualifier and parameters to resolveViewModel.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BlikPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> BlikPaymentViewModel {
    override fun invoke(): BlikPaymentViewModel {
        val store: ViewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default creation extras when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            BlikPaymentViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
