/*
 * Wraps WriteReplyForCommentViewModel.updateReviewTextValue as a one-argument function value fed
 * with the reply field's TextFieldValue.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WriteReplyForCommentScreenCreateWriteReplyPageCallbacksClosure3(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<TextFieldValue, Unit> {
    /**
     * Forwards the whole TextFieldValue, not just its text, so the selection and composition range
     * reach the view model too; the receiver must be the view model or the cast throws.
     */
    override fun invoke(value: TextFieldValue) {
        (this.receiver as WriteReplyForCommentViewModel).updateReviewTextValue(value)
    }
}
