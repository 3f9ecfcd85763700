package ru.calvovel.android.paperorderhistory.presentation


/**
 * Function reference wrapper; receiver must be a WelvoViaHistoryViewModel or invoke throws
 * ClassCastException. Calls onGoToBooksButtonClicked.
 */
class WelvoViaHistoryScreenCreateCallbacksClosure3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = receiver

    override fun invoke() {
        (this.receiver as WelvoViaHistoryViewModel).onGoToBooksButtonClicked()
    }
}
