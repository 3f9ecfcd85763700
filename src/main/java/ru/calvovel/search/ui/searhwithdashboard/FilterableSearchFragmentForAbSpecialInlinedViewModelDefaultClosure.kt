package ru.calvovel.search.ui.searhwithdashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producer of the dashboard search tab's view model: the fragment itself, so the result
 * pages, which use their parent fragment, share it.
 */
internal class FilterableSearchFragmentForAbSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
