package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onRetryClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * The cast throws ClassCastException when the bound receiver is not a
     * WelvoViaHistoryViewModel at call time.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onRetryClicked()
    }
}
