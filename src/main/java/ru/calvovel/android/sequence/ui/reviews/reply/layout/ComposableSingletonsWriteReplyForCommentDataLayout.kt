/*
 * Holds one composable lambda for the reply data layout, created once with a fixed key and tracked
 * set to false, so every use gets the same instance.
 */
package ru.calvovel.android.sequence.ui.reviews.reply.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.WriteReplyForCommentDataLambda

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsWriteReplyForCommentDataLayout {
    val lambda184985657: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 184985657,
        tracked = false,
        block = WriteReplyForCommentDataLambda(20)
    ) as (Composer, Int) -> Unit
}
