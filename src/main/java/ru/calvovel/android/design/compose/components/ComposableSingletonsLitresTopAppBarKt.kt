/*
 * Keeps one shared, untracked Compose lambda whose body is LambdaDispatcher19(12), typed as taking
 * a Composer and a changed bitmask.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas3.LambdaDispatcher19
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresTopAppBarKt {
    val `lambda$1114386873$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1114386873, false, LambdaDispatcher19(12)
    ) as (Composer, Int) -> Unit
}
