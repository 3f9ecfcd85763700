/*
 * Resolves a UrlPaymentViewModel on invocation by taking the view-model store from the owner
 * supplier and choosing creation extras. It then asks Koin's resolveViewModel to fetch or create
 * the model, using the fragment's Koin scope, the qualifier and the parameters.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class UrlPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UrlPaymentViewModel {
    override fun invoke(): UrlPaymentViewModel {
        // The owner supplier is invoked again on every call.
        val viewModelStore = owner().viewModelStore
        // Falls back to the fragment's default extras when none are supplied
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        // No explicit key is passed, so resolveViewModel keys the store entry itself.
        return resolveViewModel(
            UrlPaymentViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
