/*
 * Holds three shared, untracked Compose lambdas built once with the object. Two are cast to a
 * three-argument form whose first parameter is a FlowColumnScope receiver, so they can only run
 * inside a flow column. The third takes just a Composer and a bitmask.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.FlowColumnScope
import app.lambdas3.LambdaDispatcher4
import ru.calvovel.android.auth.presentation.password.input.ui.ComposableLambdaDispatcher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresChipKt {
    /**
     * The cast has to match the arity the body expects. Casting this lambda to the two-argument
     * form would drop the FlowColumnScope receiver.
     */
    val `lambda$-989160842$shared_design_release`: (FlowColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        -989160842, false, ComposableLambdaDispatcher(1)
    ) as (FlowColumnScope, Composer, Int) -> Unit
    /**
     * LitresChipFlowColumnLambda is resolved without an import, so it comes from this same
     * package; its argument is 0.
     */
    val `lambda$-1859335524$shared_design_release`: (FlowColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1859335524, false, LitresChipFlowColumnLambda(0)
    ) as (FlowColumnScope, Composer, Int) -> Unit
    val `lambda$-413623517$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -413623517, false, LambdaDispatcher4(8)
    ) as (Composer, Int) -> Unit
}
