/*
 * Keeps one shared Compose lambda, built once with the object, with SwitchFunction22(11) as its
 * body and 882046270 as its key.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas3.SwitchFunction22
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresSpinnerKt {
    val `lambda$882046270$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        882046270, false, SwitchFunction22(11)
    ) as (Composer, Int) -> Unit
}
