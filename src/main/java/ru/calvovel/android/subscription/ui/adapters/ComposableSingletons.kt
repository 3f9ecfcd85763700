/*
 * Holds one shared composable lambda wrapping AdvantageListContent(0), created once when the
 * object is first used.
 */
package ru.calvovel.android.subscription.ui.adapters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.AdvantageListContent

object ComposableSingletons {
    /**
     * Passing false marks the lambda as untracked, and the cast checks only the Function2 type,
     * not its type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -757404408,
        false,
        AdvantageListContent(0)
    ) as Function2<Composer, Int, Unit>
}
