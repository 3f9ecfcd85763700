/*
 * Holds two shared, untracked Compose lambdas, created once with the object and cast to the form
 * that takes a Composer and a bitmask.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.IndexedLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresSwitchKt {
    val `lambda$1104785373$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1104785373, false, IndexedLambda(15)
    ) as (Composer, Int) -> Unit
    /**
     * ComposeDispatchLambda is constructed with 16 here, while the lambda above uses IndexedLambda
     * with 15.
     */
    val `lambda$1323865485$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1323865485, false, ComposeDispatchLambda(16)
    ) as (Composer, Int) -> Unit
}
