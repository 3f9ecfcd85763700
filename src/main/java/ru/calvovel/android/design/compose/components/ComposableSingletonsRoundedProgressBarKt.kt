/*
 * Keeps one shared, untracked Compose lambda. Its DispatchingFunction2 is the class from
 * app.dispatch2, not the class of the same name under app.di.dispatch.
 */
package ru.calvovel.android.design.compose.components

import app.dispatch2.DispatchingFunction2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsRoundedProgressBarKt {
    val `lambda$-912902178$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -912902178, false, DispatchingFunction2(7)
    ) as (Composer, Int) -> Unit
}
