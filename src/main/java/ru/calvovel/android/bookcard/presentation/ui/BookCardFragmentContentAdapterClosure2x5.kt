package ru.calvovel.android.bookcard.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.bookcard.presentation.BookCardViewModel

internal class BookCardFragmentContentAdapterClosure2x5(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    /**
     * Bound function reference with a Unit result; the receiver must be a BookCardViewModel or the
     * cast throws on invoke.
     */
    override fun invoke() {
        (this.receiver as BookCardViewModel).onClickParticipationLoyaltyProgram()
    }
}
