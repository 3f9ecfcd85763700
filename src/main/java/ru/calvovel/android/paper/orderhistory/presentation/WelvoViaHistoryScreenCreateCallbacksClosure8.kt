/*
 * Lets the screen report a handled UI action back to the view model through a no-argument
 * function.
 */
package ru.calvovel.android.paper.orderhistory.presentation


// Bound reference to WelvoViaHistoryViewModel::onUiActionConsumed.
class WelvoViaHistoryScreenCreateCallbacksClosure8(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * Cast fails with ClassCastException for any other receiver type.
     */
    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onUiActionConsumed()
    }
}
