/*
 * Builds a lazy factory that resolves FilterableSearchViewModel through Koin when invoked. The
 * view model store comes from the supplied owner lambda. Creation extras come from the producer,
 * or the fragment's defaults if no producer is given. The Koin scope comes from the fragment.
 */
package ru.calvovel.search.ui.mvvm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class FilterableSearchResultFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> FilterableSearchViewModel {
    override fun invoke(): FilterableSearchViewModel {
        // The owner lambda runs on each invoke, so the store is whatever owner it returns at
        // resolution time.
        val owner = storeOwner()
        return resolveViewModel(
            FilterableSearchViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
