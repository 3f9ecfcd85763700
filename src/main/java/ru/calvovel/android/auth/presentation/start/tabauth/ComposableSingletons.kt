/*
 * Holds one shared composable lambda built once from a LambdaDispatcher6 instance, so a layout can
 * reuse the same lambda object on every composition instead of allocating one.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher6

internal object ComposableSingletons {
    internal object TabAuthLayoutKt {
        /**
         * The cast is unchecked because composableLambdaInstance returns a ComposableLambda, which
         * is used here only through its two-argument Function2 form.
         */
        @Suppress("UNCHECKED_CAST")
        val `lambda-791491761`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -791491761,
            false,
            LambdaDispatcher6(4),
        ) as Function2<Composer, Int, Unit>
    }
}
