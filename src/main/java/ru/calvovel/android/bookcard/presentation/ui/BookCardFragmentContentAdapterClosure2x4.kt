/*
 * Wraps the view model's loyalty-program participation handler as a no-argument function, so
 * callers can invoke it as a plain click action.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.BookCardViewModel

internal class BookCardFragmentContentAdapterClosure2x4(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    /**
     * The receiver must be a BookCardViewModel; null or any other type makes this cast throw.
     */
    override fun invoke() {
        (this.receiver as BookCardViewModel).onClickParticipationLoyaltyProgram()
    }
}
