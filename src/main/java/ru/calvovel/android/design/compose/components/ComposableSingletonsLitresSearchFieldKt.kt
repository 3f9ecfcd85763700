/*
 * Holds three shared, untracked Compose lambdas, created once with the object; each body is a
 * class from app.lambdas3 built with one integer.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas3.LambdaDispatcher5
import app.lambdas3.SwitchLambda2
import app.lambdas3.LambdaDispatcher7
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresSearchFieldKt {
    /**
     * Because the object's vals are initialized when it is first accessed, this instance and its
     * two siblings exist from then on for the life of the process.
     */
    val `lambda$1186550082$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1186550082, false, SwitchLambda2(10)
    ) as (Composer, Int) -> Unit
    val `lambda$436599274$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        436599274, false, LambdaDispatcher5(10)
    ) as (Composer, Int) -> Unit
    /**
     * The key 772915366 and the argument 16 are independent: the first keys the composer group,
     * the second goes to LambdaDispatcher7.
     */
    val `lambda$772915366$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        772915366, false, LambdaDispatcher7(16)
    ) as (Composer, Int) -> Unit
}
