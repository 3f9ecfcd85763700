/*
 * A zero-argument function that starts tab loading by calling startLoadingTabs on its bound
 * receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.homepage.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to HomepageViewModel.startLoadingTabs
internal class HomepageFragmentSetupViewsClosure1x1x1x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    /**
     * The receiver is cast on every call, so a receiver that is null or of another type fails
     * here.
     */
    override fun invoke() {
        (receiver as HomepageViewModel).startLoadingTabs()
    }
}
