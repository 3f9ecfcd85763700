/*
 * Adapts the view model's go-to-books handler into a no-argument function the screen can call.
 */
package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onGoToBooksButtonClicked.
class WelvoViaHistoryScreenCreateCallbacksClosure3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * Casts on each call; a receiver that is not a WelvoViaHistoryViewModel throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onGoToBooksButtonClicked()
    }
}
