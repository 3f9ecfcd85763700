/*
 * Holds two shared, untracked Compose lambdas, built once with the object; each body is a
 * different app.lambdas3 class constructed with one integer.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresTwoActionsDialogKt {
    val `lambda$-323269929$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -323269929, false, DefinitionDispatcher12(12)
    ) as (Composer, Int) -> Unit
    /**
     * Unlike the first lambda, this one has a positive key and is built from
     * DefinitionDispatcher13 with 9.
     */
    val `lambda$384022365$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        384022365, false, DefinitionDispatcher13(9)
    ) as (Composer, Int) -> Unit
}
