/*
 * Wraps WriteReplyForCommentViewModel.shootFirstUiEvents as a no-argument function value for a UI
 * callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure5(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Forwards to the stored receiver, which must be the view model; a null or different receiver
     * makes the cast throw.
     */
    override fun invoke() {
        (this.receiver as WriteReplyForCommentViewModel).shootFirstUiEvents()
    }
}
