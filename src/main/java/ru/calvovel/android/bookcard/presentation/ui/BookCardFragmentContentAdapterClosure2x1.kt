/*
 * Wraps a call to BookCardFragment.buttonBottomPoint as a zero-argument function reference.
 */
package ru.calvovel.android.bookcard.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BookCardFragmentContentAdapterClosure2x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // The fragment comes from the constructor's receiver; the other constructor arguments go
        // only to FunctionReferenceImpl.
        return (receiver as BookCardFragment).buttonBottomPoint()
    }
}
