package ru.calvovel.android.paper.orderhistory.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WelvoViaHistoryViewModel::onContentFirstVisible.
class WelvoViaHistoryScreenCreateCallbacksClosure7(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * Receiver is cast per call; a receiver that is not WelvoViaHistoryViewModel throws
     * ClassCastException here.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onContentFirstVisible()
    }
}
