/*
 * Acts as a zero-argument function that returns the view model: each call takes the ViewModelStore
 * from the store owner producer, picks creation extras and passes them to Koin's resolveViewModel
 * with the qualifier and optional parameters.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel

/**
 * Builds SelveNixViewModel through Koin, resolving dependencies from the fragment's own Koin
 * scope.
 */
internal class SelveNixViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val store = storeOwnerProducer().viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // The store is checked first, so repeated calls with the same store and qualifier return
        // the existing instance instead of building a new one.
        return resolveViewModel(
            vmClass = SelveNixViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProducer
        )
    }
}
