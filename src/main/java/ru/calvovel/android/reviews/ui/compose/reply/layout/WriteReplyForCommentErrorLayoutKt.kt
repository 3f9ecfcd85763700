/*
 * Keeps a single composable lambda built from LambdaDispatcher2(14) and keyed by a fixed integer,
 * so every caller reuses one instance.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas4.LambdaDispatcher2

object `ComposableSingletons$WriteReplyForCommentErrorLayoutKt` {
    @JvmField
    val errorLayoutLambda: ComposableLambda = composableLambdaInstance(
        -1913339276,
        false,
        LambdaDispatcher2(14)
    )

    /**
     * Casting the field to a function of Composer and Int lets callers invoke it like an ordinary
     * lambda.
     */
    @get:JvmName(name = "getLambda\$_1913339276\$shared_reviews_release")
    internal val lambda1913339276: (Composer, Int) -> Unit
        get() = errorLayoutLambda as (Composer, Int) -> Unit
}
