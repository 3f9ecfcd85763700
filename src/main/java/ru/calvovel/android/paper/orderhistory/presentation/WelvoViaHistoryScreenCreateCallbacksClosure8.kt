package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onUiActionConsumed.
class WelvoViaHistoryScreenCreateCallbacksClosure8(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Casts the bound receiver each call; any other receiver type throws a ClassCastException on
     * invocation.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onUiActionConsumed()
    }
}
