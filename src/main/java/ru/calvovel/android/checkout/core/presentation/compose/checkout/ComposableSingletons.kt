/*
 * Keeps two composable lambdas as static singletons so the same instances are reused. Each has a
 * fixed key, is untracked, and passes its body to a dispatcher built with an integer argument.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.LambdaDispatcher13

object ComposableSingletons {

    @JvmField
    val checkoutLambdaOne: ComposableLambda = composableLambdaInstance(
        key = -1978476862,
        tracked = false,
        block = LambdaDispatcher13(7)
    )

    @JvmField
    val checkoutLambdaTwo: ComposableLambda = composableLambdaInstance(
        key = -1414403874,
        tracked = false,
        block = DefinitionDispatcher8(6)
    )
}
