/*
 * Wraps WriteReplyForCommentViewModel.sendReply as a no-argument function value for a UI callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure4(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Takes no draft text; sendReply must read whatever the view model already holds, and the cast
     * throws on a wrong receiver.
     */
    override fun invoke() {
        (this.receiver as WriteReplyForCommentViewModel).sendReply()
    }
}
