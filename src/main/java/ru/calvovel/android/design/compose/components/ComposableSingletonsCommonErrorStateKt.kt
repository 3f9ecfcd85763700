/*
 * Holds two untracked Compose lambdas, built once with the object; each wraps a body object made
 * from one integer and is cast to the form taking a Composer and a bitmask.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.material.StatelessSwitchFunction2
import app.di.dispatch.DispatchingFunction2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCommonErrorStateKt {
    val `lambda$1912751287$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1912751287, false, DispatchingFunction2(11)
    ) as (Composer, Int) -> Unit
    /**
     * The composer uses the key 1674237420 as this lambda's group key, so changing the key changes
     * that group's identity.
     */
    val `lambda$1674237420$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1674237420, false, StatelessSwitchFunction2(9)
    ) as (Composer, Int) -> Unit
}
