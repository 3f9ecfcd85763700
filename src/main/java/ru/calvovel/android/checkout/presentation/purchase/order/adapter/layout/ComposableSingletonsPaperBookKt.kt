/*
 * Holds two composable lambdas as shared singletons. Each is created once with a fixed key,
 * untracked, and cast to a plain (Composer, Int) -> Unit function type.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter.layout

import androidx.compose.material3.i8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.calvovel.android.checkout.presentation.purchase.order.adapter.layout.indicator.DotIndicatorDrawer

object ComposableSingletonsPaperBookKt {

    @Suppress("UNCHECKED_CAST")
    internal val paperBookContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1855217096, false, i8_2(9)) as (Composer, Int) -> Unit

    /**
     * Same pattern, but wrapping a DotIndicatorDrawer.
     */
    @Suppress("UNCHECKED_CAST")
    internal val paperBookIndicator: (Composer, Int) -> Unit =
        composableLambdaInstance(554781455, false, DotIndicatorDrawer(5)) as (Composer, Int) -> Unit
}
