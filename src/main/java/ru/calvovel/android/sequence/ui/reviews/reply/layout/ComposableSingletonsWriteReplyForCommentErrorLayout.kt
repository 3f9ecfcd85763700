/*
 * Holds one composable lambda for the reply error layout, created once with a fixed key and
 * tracked set to false, so every use gets the same instance.
 */
package ru.calvovel.android.sequence.ui.reviews.reply.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdagroups.WriteReplyForCommentErrorLambda

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsWriteReplyForCommentErrorLayout {
    val lambdaMinus2075410149: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -2075410149,
        tracked = false,
        block = WriteReplyForCommentErrorLambda(18)
    ) as (Composer, Int) -> Unit
}
