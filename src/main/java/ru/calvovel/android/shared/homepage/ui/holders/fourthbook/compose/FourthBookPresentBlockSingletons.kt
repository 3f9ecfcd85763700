/*
 * Holds one composable lambda, built once when the object loads, with a fixed key and tracking
 * off. It also has a getter that returns that lambda as a two-argument function.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas3.IndexedFunction2

object FourthBookPresentBlockSingletons {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(
        key = -1600506861,
        tracked = false,
        block = IndexedFunction2(20)
    )

    /**
     * The cast is unchecked in its type arguments, so a mismatch would show up only when the
     * lambda is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1600506861$shared_homepage_release`(): Function2<Composer, Int, Unit> =
        lambda1 as Function2<Composer, Int, Unit>
}
