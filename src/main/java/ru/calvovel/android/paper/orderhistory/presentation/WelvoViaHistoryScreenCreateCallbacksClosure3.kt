package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onGoToBooksButtonClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Casts the bound receiver on each call; a receiver of another type throws ClassCastException
     * here.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onGoToBooksButtonClicked()
    }
}
