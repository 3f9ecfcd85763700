package ru.calvovel.search.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the fragment's requireParentFragment(), used as the view model owner.
internal class FilterableSearchResultFragmentViewModelClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Fragment> {
    override fun invoke(): Fragment {
        // Throws IllegalStateException when the fragment has no parent fragment, so this must only
        // be invoked once the fragment is nested inside one.
        return (receiver as FilterableSearchResultFragment).requireParentFragment()
    }
}
