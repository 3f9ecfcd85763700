package ru.calvovel.search.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producer of the search tab's view model: the fragment itself, so the view model lives as
 * long as the fragment and is shared with the result pages, which use their parent fragment.
 */
internal class FilterableSearchFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
