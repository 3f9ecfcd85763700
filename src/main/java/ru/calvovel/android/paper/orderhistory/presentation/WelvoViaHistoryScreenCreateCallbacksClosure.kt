package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onBackButtonClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * Receiver must be a WelvoViaHistoryViewModel; any other bound receiver fails here with
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onBackButtonClicked()
    }
}
