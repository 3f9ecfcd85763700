package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onLoadMore.
class WelvoViaHistoryScreenCreateCallbacksClosure6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Each invocation casts the receiver; binding another type causes a ClassCastException when it
     * is called.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onLoadMore()
    }
}
