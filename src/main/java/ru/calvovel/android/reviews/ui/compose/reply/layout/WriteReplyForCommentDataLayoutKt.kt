/*
 * Creates one composable lambda when the object first loads, then shares that same instance
 * through a public field and an internal typed getter.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher9

object `ComposableSingletons$WriteReplyForCommentDataLayoutKt` {
    @JvmField
    val dataLayoutLambda: ComposableLambda = composableLambdaInstance(
        -2099259032,
        false,
        LambdaDispatcher9(16)
    )

    /**
     * The getter's JVM name carries the lambda's key, and each call returns the field's instance
     * rather than a new lambda.
     */
    @get:JvmName(name = "getLambda\$_2099259032\$shared_reviews_release")
    internal val lambda2099259032: (Composer, Int) -> Unit
        get() = dataLayoutLambda as (Composer, Int) -> Unit
}
