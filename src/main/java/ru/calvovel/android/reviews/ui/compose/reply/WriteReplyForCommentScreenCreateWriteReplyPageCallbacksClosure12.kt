/*
 * Wraps WriteReplyForCommentViewModel.dislikeReview as a three-argument function value, so a UI
 * callback taking a review id, a checked flag and a ReviewType reaches the view model directly.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import ru.calvovel.android.reviews.ui.compose.ReviewType
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure12(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Long, Boolean, ReviewType, Unit> {
    /**
     * Arguments pass through unchanged in the same order; the cast throws if the stored receiver
     * is null or of another type.
     */
    override fun invoke(reviewId: Long, isChecked: Boolean, type: ReviewType) {
        (this.receiver as WriteReplyForCommentViewModel).dislikeReview(reviewId, isChecked, type)
    }
}
