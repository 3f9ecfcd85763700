package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onAuthButtonClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * Casts the bound receiver on every call; any non-WelvoViaHistoryViewModel receiver throws
     * ClassCastException at this point.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onAuthButtonClicked()
    }
}
