package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onRetryClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The cast throws ClassCastException when the bound receiver is not a
     * WelvoViaHistoryViewModel at call time.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onRetryClicked()
    }
}
