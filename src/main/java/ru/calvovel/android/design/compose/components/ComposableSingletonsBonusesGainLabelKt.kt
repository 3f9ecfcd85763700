/*
 * Holds two Compose lambdas that are created once, when the object is first used, so every caller
 * reuses the same instances instead of allocating new ones on each composition.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material3.jj_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBonusesGainLabelKt {
    /**
     * Passing false makes the lambda untracked, and the cast gives its two-argument form, which
     * takes the Composer and the changed bitmask.
     */
    val `lambda$-1701778939$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1701778939, false, WindowInsetsBottomCaseFunction2(10)
    ) as (Composer, Int) -> Unit
    val `lambda$-278850724$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -278850724, false, jj_2(11)
    ) as (Composer, Int) -> Unit
}
