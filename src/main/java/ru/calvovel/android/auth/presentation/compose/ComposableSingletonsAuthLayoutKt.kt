/*
 * Keeps three composable lambda instances as singletons: an empty one, the back icon and the close
 * icon. Each is wrapped once, when the object is initialized.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsAuthLayoutKt {
    /**
     * Each block is wrapped under a fixed key with tracking disabled, then cast to the
     * Composer-and-changed-flags function shape that EmptyComposableLambda implements.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1545642031,
        tracked = false,
        block = EmptyComposableLambda.INSTANCE,
    ) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -69690921,
        tracked = false,
        block = BackIconLambda,
    ) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 794664796,
        tracked = false,
        block = CloseIconLambda,
    ) as Function2<Composer, Int, Unit>
}
