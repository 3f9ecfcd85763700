/*
 * Holds three composable lambdas for the reply loading layout. Each is created once with its own
 * fixed key and tracked set to false, so the layout gets the same instances on every
 * recomposition.
 */
package ru.calvovel.android.sequence.ui.reviews.reply.layout

import androidx.compose.foundation.lazy.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.WriteReplyForCommentLoadingPrimaryLambda
import lambdas.WriteReplyForCommentLoadingSecondaryLambda

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsWriteReplyForCommentLoadingLayout {
    val lambdaMinus2039252862: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -2039252862,
        tracked = false,
        block = WriteReplyForCommentLoadingPrimaryLambda(14)
    ) as (Composer, Int) -> Unit
    val lambda552664034: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 552664034,
        tracked = false,
        block = WriteReplyForCommentLoadingSecondaryLambda(12)
    ) as (Composer, Int) -> Unit
    /**
     * Unlike the other two, this block comes from y_2 in the lazy foundation package. Its cast to
     * (Composer, Int) -> Unit is unchecked, as the file-level suppression shows.
     */
    val lambdaMinus628022693: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -628022693,
        tracked = false,
        block = y_2(13)
    ) as (Composer, Int) -> Unit
}
