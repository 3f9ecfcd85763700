/*
 * Wraps the view model's load-more handler as a no-argument callback for the screen.
 */
package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onLoadMore.
class WelvoViaHistoryScreenCreateCallbacksClosure6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * Throws ClassCastException when the receiver is not a WelvoViaHistoryViewModel.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onLoadMore()
    }
}
