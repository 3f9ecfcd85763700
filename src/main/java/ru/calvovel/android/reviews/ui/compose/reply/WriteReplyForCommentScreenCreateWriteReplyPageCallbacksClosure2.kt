/*
 * Wraps WriteReplyForCommentViewModel.reloadReview as a no-argument function value for a UI
 * callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arguments go to FunctionReferenceImpl as given; invoke later casts the stored receiver, which
 * must be the view model.
 */
internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure2(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as WriteReplyForCommentViewModel).reloadReview()
    }
}
