package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onAuthButtonClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Casts the bound receiver on every call; any non-WelvoViaHistoryViewModel receiver throws
     * ClassCastException at this point.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onAuthButtonClicked()
    }
}
