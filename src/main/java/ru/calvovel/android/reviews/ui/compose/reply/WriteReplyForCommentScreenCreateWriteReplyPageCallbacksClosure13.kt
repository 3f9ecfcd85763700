/*
 * Wraps WriteReplyForCommentViewModel.replyReview as a two-argument function value taking a review
 * id and reply text.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure13(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Long, String, Unit> {
    /**
     * Both values go straight to replyReview with no checks, so an empty text reaches the view
     * model as is; the receiver must be the view model or the cast throws.
     */
    override fun invoke(reviewId: Long, text: String) {
        (this.receiver as WriteReplyForCommentViewModel).replyReview(reviewId, text)
    }
}
