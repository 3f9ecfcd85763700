/*
 * Builds or fetches the WebSiteLitresViewModel through Koin. It is keyed to the view-model store
 * of whichever owner the producer returns, and its dependencies are resolved in the fragment's
 * Koin scope.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BalanceWebViewFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<WebSiteLitresViewModel> {
    override fun invoke(): WebSiteLitresViewModel {
        // The owner is produced on each invoke, and its store decides whether an existing instance
        // is reused or a new one is created.
        val storeOwner = ownerProducer()
        // Extras from extrasProducer take precedence, and the fragment's default creation extras
        // are used only when no producer is given.
        return resolveViewModel(
            WebSiteLitresViewModel::class,
            storeOwner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
