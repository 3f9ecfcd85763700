/*
 * Keeps one composable lambda with no parameters as a shared object value, built once by
 * composableLambdaInstance.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher18

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SequenceDetailInfoKt` {
    internal val `lambda$1091837902`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1091837902, false, LambdaDispatcher18(17))
            as Function2<Composer, Int, Unit>
}
