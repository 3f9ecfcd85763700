/*
 * Wraps WriteReplyForCommentViewModel.hideUserReviews as a two-argument function value taking a
 * review id and a ReviewType.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import ru.calvovel.android.reviews.ui.compose.ReviewType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure8(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Long, ReviewType, Unit> {
    /**
     * Both values go through unchanged in the same order; a receiver other than the view model
     * makes the cast throw.
     */
    override fun invoke(reviewId: Long, type: ReviewType) {
        (this.receiver as WriteReplyForCommentViewModel).hideUserReviews(reviewId, type)
    }
}
