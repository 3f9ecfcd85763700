/*
 * Keeps one shared, untracked Compose lambda whose body is a SwitchingLambda built with 11; what
 * that number means is defined in that class.
 */
package ru.calvovel.android.design.compose.components

import app.di.dispatch.SwitchingLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCircularProgressIndicatorKt {
    val `lambda$-1439043861$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1439043861, false, SwitchingLambda(11)
    ) as (Composer, Int) -> Unit
}
