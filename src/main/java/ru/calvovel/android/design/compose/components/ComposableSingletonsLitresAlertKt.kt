/*
 * Keeps one shared Compose lambda, built once with the object, with LambdaDispatcher2(9) as its
 * body and 1170321473 as its key.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas.LambdaDispatcher2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresAlertKt {
    val `lambda$1170321473$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1170321473, false, LambdaDispatcher2(9)
    ) as (Composer, Int) -> Unit
}
