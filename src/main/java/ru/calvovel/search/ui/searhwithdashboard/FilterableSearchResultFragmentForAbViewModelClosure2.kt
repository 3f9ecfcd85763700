/*
 * Supplies the parent fragment of the given fragment, and requireParentFragment throws
 * IllegalStateException when there is none.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.fragment.app.Fragment

internal class FilterableSearchResultFragmentForAbViewModelClosure2(
    private val receiver: FilterableSearchResultFragmentForAb
) : Function0<Fragment> {
    override fun invoke(): Fragment = receiver.requireParentFragment()
}
