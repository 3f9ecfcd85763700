package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onOrderItemClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure4(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<Int, Unit> {
    private val receiver: Any? = receiver

    /**
     * Passes the order id through unchanged; a receiver other than WelvoViaHistoryViewModel
     * throws ClassCastException.
     */
    override fun invoke(p1: Int) {
        (this.receiver as WelvoViaHistoryViewModel).onOrderItemClicked(p1)
    }
}
