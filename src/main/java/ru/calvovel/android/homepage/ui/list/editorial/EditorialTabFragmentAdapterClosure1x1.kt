/*
 * A callable bound to a receiver: invoking it with no arguments casts the receiver to
 * EditorialViewModel and calls loadMore, so any other receiver type throws ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.homepage.ui.list.editorial

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditorialTabFragmentAdapterClosure1x1(arity: Int,
                                         receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature,
        flags), Function0<Unit> {

    override fun invoke() {
        return (receiver as EditorialViewModel).loadMore()
    }

}
