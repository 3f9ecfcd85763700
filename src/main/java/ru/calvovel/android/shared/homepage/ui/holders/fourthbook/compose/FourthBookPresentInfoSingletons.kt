/*
 * Keeps three composable lambdas, each built once when the object loads, with a fixed key and
 * tracking off. Each has a getter that casts it to the function shape its callers expect. The
 * first takes a BoxScope receiver; the other two take only the composer and an int.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import app.dispatch2.DispatchingFunction2
import app.dispatch2.LambdaDispatcher

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedComposableLambda

object FourthBookPresentInfoSingletons {
    /**
     * Wraps the centered progress indicator block, so it is exposed as a three-argument function
     * whose first argument is a BoxScope.
     */
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(
        key = -839493378,
        tracked = false,
        block = ShortennedComposableLambda.centeredProgressIndicator
    )

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(
        key = 98293425,
        tracked = false,
        block = DispatchingFunction2(19)
    )

    @JvmField
    val lambda3: ComposableLambda = composableLambdaInstance(
        key = 114061280,
        tracked = false,
        block = LambdaDispatcher(19)
    )

    /**
     * Each getter's name carries the key of the lambda it returns, not its field index: the
     * 114061280 getter returns lambda3, and the 98293425 getter returns lambda2.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_839493378$shared_homepage_release`(): Function3<BoxScope, Composer, Int, Unit> =
        lambda1 as Function3<BoxScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$114061280$shared_homepage_release`(): Function2<Composer, Int, Unit> =
        lambda3 as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$98293425$shared_homepage_release`(): Function2<Composer, Int, Unit> =
        lambda2 as Function2<Composer, Int, Unit>
}
