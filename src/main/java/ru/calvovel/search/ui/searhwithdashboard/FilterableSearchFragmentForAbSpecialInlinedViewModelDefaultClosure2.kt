package ru.calvovel.search.ui.searhwithdashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the dashboard search tab's view model through Koin in the store of the owner that
 * ownerProducer returns.
 */
internal class FilterableSearchFragmentForAbSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?,
) : () -> FilterableSearchViewModelForAb {
    override fun invoke(): FilterableSearchViewModelForAb {
        val vmStore = ownerProducer().viewModelStore
        // Explicit extras take priority; without them the fragment's default creation extras are
        // used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            FilterableSearchViewModelForAb::class,
            vmStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parametersProducer,
        )
    }
}
