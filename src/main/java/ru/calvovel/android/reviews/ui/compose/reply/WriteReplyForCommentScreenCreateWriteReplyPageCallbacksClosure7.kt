/*
 * Wraps WriteReplyForCommentViewModel.reportReview as a one-argument function value keyed by
 * review id.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure7(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Long, Unit> {
    /**
     * The id is forwarded unchanged; the cast throws if the stored receiver is null or not the
     * view model.
     */
    override fun invoke(reviewId: Long) {
        (this.receiver as WriteReplyForCommentViewModel).reportReview(reviewId)
    }
}
