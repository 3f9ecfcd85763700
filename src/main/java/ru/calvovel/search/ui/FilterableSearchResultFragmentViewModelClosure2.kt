package ru.calvovel.search.ui

import androidx.fragment.app.Fragment

// Bound reference to the fragment's requireParentFragment(), used as the view model owner.
internal class FilterableSearchResultFragmentViewModelClosure2(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : () -> Fragment {
    override fun invoke(): Fragment {
        // Throws IllegalStateException when the fragment has no parent fragment, so this must only
        // be invoked once the fragment is nested inside one.
        return (receiver as FilterableSearchResultFragment).requireParentFragment()
    }
}
