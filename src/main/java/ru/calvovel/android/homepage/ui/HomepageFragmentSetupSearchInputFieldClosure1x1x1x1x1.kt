/*
 * A zero-argument function that calls openSearch on its bound receiver, which it treats as a
 * HomepageViewModel.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.homepage.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to HomepageViewModel.openSearch
internal class HomepageFragmentSetupSearchInputFieldClosure1x1x1x1x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    /**
     * Invoking this fails if the bound receiver is null or is not a HomepageViewModel.
     */
    override fun invoke() {
        (receiver as HomepageViewModel).openSearch()
    }
}
