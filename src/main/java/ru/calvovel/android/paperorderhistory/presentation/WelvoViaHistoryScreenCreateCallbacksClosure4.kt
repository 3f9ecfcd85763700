package ru.calvovel.android.paperorderhistory.presentation


/**
 * One-argument function reference wrapper; receiver must be a WelvoViaHistoryViewModel. It
 * passes the Int order id to onOrderItemClicked.
 */
class WelvoViaHistoryScreenCreateCallbacksClosure4(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<Int, Unit> {
    private val receiver: Any? = receiver

    override fun invoke(p1: Int) {
        (this.receiver as WelvoViaHistoryViewModel).onOrderItemClicked(p1)
    }
}
