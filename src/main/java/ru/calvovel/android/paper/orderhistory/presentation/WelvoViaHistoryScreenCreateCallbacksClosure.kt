package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onBackButtonClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Receiver must be a WelvoViaHistoryViewModel; any other bound receiver fails here with
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onBackButtonClicked()
    }
}
