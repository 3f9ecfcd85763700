/*
 * Creates the two composable lambdas of the domain toggle block once, as object fields, so every
 * use shares the same instances. Each getter exposes its instance as a plain function of Composer
 * and Int through an unchecked cast.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle.compose

import app.di.DispatchingFunction2
import app.di.LambdaDispatcher2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the domain toggle block
object ComposableSingletons {
    /**
     * The first argument doubles as this instance's key and matches the number in its field and
     * getter name, so the three have to change together.
     */
    val lambda700235970: ComposableLambda = composableLambdaInstance(700235970, false, DispatchingFunction2(15))

    val lambda1064870992: ComposableLambda = composableLambdaInstance(1064870992, false, LambdaDispatcher2(12))

    @Suppress("UNCHECKED_CAST")
    internal fun `getLambda$700235970`(): (Composer, Int) -> Unit =
        lambda700235970 as (Composer, Int) -> Unit

    /**
     * The cast is not checked at compile time, so it relies on ComposableLambda also being a
     * two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun `getLambda$1064870992`(): (Composer, Int) -> Unit =
        lambda1064870992 as (Composer, Int) -> Unit
}
