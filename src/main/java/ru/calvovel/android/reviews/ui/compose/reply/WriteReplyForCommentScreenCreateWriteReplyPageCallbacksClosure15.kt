/*
 * Wraps WriteReplyForCommentViewModel.openReviewWritingRules as a no-argument function value for a
 * UI callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure15(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Calls the view model held as receiver; the cast throws if that receiver is null or of
     * another type.
     */
    override fun invoke() {
        (this.receiver as WriteReplyForCommentViewModel).openReviewWritingRules()
    }
}
