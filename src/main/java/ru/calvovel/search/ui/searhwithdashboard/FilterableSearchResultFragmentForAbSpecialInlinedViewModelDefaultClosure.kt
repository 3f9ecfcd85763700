/*
 * Resolves the FilterableSearchViewModelForAb through Koin when invoked and keeps it in the
 * ViewModelStore of the owner that ownerProducer returns. That owner decides sharing: every owner
 * that returns the same store gets the same view model instance.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FilterableSearchResultFragmentForAbSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (ParametersDefinition)?
) : Function0<FilterableSearchViewModelForAb> {
    /**
     * The Koin scope always comes from this fragment, even when the store belongs to another owner
     * such as a parent.
     */
    override fun invoke(): FilterableSearchViewModelForAb =
        resolveViewModel(
            FilterableSearchViewModelForAb::class,
            ownerProducer().viewModelStore,
            null,
            (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
