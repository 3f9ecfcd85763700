/*
 * Builds BookCardViewModel on demand with Koin's resolveViewModel. It takes the store from the
 * owner provider and the dependency scope from the fragment, and passes the qualifier and
 * parameters through.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

import ru.calvovel.android.bookcard.presentation.BookCardViewModel

class BookCardFragmentSpecialInlinedViewModelDefaultClosure2(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProvider: () -> ViewModelStoreOwner,
        private val extrasProvider: (() -> CreationExtras)?,
        private val parametersProvider: (() -> ParametersHolder)?
) : Function0<BookCardViewModel> {
    override fun invoke(): BookCardViewModel {
        // ownerProvider is called on every invoke, so the owner it returns decides which
        // ViewModelStore holds the view model. Without an extras provider, the fragment's default
        // creation extras are used.
        return resolveViewModel(
                BookCardViewModel::class,
                ownerProvider().viewModelStore,
                extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parametersProvider
        )
    }
}
