/*
 * Builds one composable lambda from r3(17) on first access to the object and hands that same
 * instance to every reader.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.material.r3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$WriteReplyForCommentLoadingLayoutKt` {
    @JvmField
    val loadingLayoutLambda: ComposableLambda = composableLambdaInstance(
        648719372,
        false,
        r3(17)
    )

    /**
     * Reading this property builds nothing; it only reinterprets loadingLayoutLambda as a function
     * of Composer and Int.
     */
    @get:JvmName(name = "getLambda\$648719372\$shared_reviews_release")
    internal val lambda648719372: (Composer, Int) -> Unit
        get() = loadingLayoutLambda as (Composer, Int) -> Unit
}
