/*
 * Resolves FilterableSearchViewModel through Koin each time it is invoked, combining the store of
 * the owner returned by ownerProducer, the chosen creation extras, the qualifier and parameters,
 * and the fragment's Koin scope.
 */
package ru.calvovel.search.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FilterableSearchResultFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?,
) : Function0<FilterableSearchViewModel> {
    override fun invoke(): FilterableSearchViewModel {
        // The owner is fetched anew on every invoke, so the store belongs to whatever owner the
        // producer returns at that moment.
        val vmStore = ownerProducer().viewModelStore
        // Extras from extrasProducer take priority; without a producer the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            FilterableSearchViewModel::class,
            vmStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parametersProducer,
        )
    }
}
