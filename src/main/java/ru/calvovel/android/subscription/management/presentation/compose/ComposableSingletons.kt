package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher9
import app.lambdas4.LambdaDispatcher

/**
 * Holds composable lambdas as single shared instances, so each key maps to one instance for the
 * whole process and composition can compare them by identity instead of reallocating.
 */
object ComposableSingletons {
    val lambdaInstance784544455: ComposableLambda =
        composableLambdaInstance(784544455, false, LambdaDispatcher(17))

    val lambdaInstance2047877054: ComposableLambda =
        composableLambdaInstance(-2047877054, false, LambdaDispatcher9(19))

    /**
     * Casts the shared ComposableLambda to the plain (Composer, Int) signature callers invoke.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda_2047877054: (Composer, Int) -> Unit
        get() = lambdaInstance2047877054 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val lambda_784544455: (Composer, Int) -> Unit
        get() = lambdaInstance784544455 as (Composer, Int) -> Unit
}
