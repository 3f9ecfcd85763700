/*
 * Keeps one shared Compose lambda, built once with the object, with LambdaDispatcher6(4) as its
 * body and a negative Int as its key.
 */
package ru.calvovel.android.design.compose.components

import app.di.LambdaDispatcher6
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresCheckboxKt {
    val `lambda$-1113534249$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1113534249, false, LambdaDispatcher6(4)
    ) as (Composer, Int) -> Unit
}
