package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onContentFirstVisible.
class WelvoViaHistoryScreenCreateCallbacksClosure7(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * Receiver is cast per call; a receiver that is not WelvoViaHistoryViewModel throws
     * ClassCastException here.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onContentFirstVisible()
    }
}
