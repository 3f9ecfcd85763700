/*
 * Wraps WriteReplyForCommentViewModel.likeReview as a three-argument function value, so a UI
 * callback taking a review id, a checked flag and a ReviewType can forward straight to the view
 * model.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import ru.calvovel.android.reviews.ui.compose.ReviewType
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure11(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Long, Boolean, ReviewType, Unit> {
    /**
     * All three arguments go through unchanged; a receiver that is null or not a
     * WriteReplyForCommentViewModel makes the cast throw.
     */
    override fun invoke(reviewId: Long, isChecked: Boolean, type: ReviewType) {
        (this.receiver as WriteReplyForCommentViewModel).likeReview(reviewId, isChecked, type)
    }
}
