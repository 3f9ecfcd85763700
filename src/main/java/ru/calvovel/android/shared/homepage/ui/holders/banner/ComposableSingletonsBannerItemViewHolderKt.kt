/*
 * Holds two composable lambdas, each created once with composableLambdaInstance under a fixed key
 * and with tracking off. Each is exposed through an internal getter cast to Function2<Composer,
 * Int, Unit>, so every caller reuses the same cached instance instead of getting a new lambda on
 * each composition.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.LambdaDispatcher19
import kotlin.jvm.functions.Function2

object ComposableSingletonsBannerItemViewHolderKt {

    private val composableLambda1283392438: ComposableLambda = composableLambdaInstance(
        key = -1283392438,
        tracked = false,
        block = LambdaDispatcher19(
            17
        )
    )

    /**
     * The unchecked cast holds because a ComposableLambda also implements the two-argument
     * Function2 form taking a Composer and an Int.
     */
    internal val `lambda$_1283392438`: Function2<Composer, Int, Unit>
        get() = composableLambda1283392438 as Function2<Composer, Int, Unit>
    private val composableLambda1852339433: ComposableLambda = composableLambdaInstance(
        key = -1852339433,
        tracked = false,
        block = DefinitionDispatcher12(
            17
        )
    )

    internal val `lambda$_1852339433`: Function2<Composer, Int, Unit>
        get() = composableLambda1852339433 as Function2<Composer, Int, Unit>
}
