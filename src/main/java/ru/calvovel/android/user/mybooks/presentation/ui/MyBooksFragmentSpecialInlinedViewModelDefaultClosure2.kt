/*
 * Builds or fetches the MyBooksViewModel through Koin's resolveViewModel. The view model is kept
 * in the store of whatever owner storeOwner returns, so later calls against that same store get
 * back the instance already held there instead of a new one.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksViewModel

class MyBooksFragmentSpecialInlinedViewModelDefaultClosure2 (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MyBooksViewModel
{
    // storeOwner is read on every call, so the store that is used is the one current at that
    // moment.
    override fun invoke(): MyBooksViewModel {
        // Extras come from extrasProducer when given, else from the fragment's defaults, and
        // definitions are looked up in the fragment's Koin scope.
        return resolveViewModel(
            MyBooksViewModel::class,
            storeOwner().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters)
    }

}
