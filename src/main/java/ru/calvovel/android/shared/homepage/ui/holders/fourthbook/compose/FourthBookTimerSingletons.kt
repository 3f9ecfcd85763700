/*
 * Keeps two composable lambdas, each created once when the object loads, with a fixed key and
 * tracking off. It exposes each one through a getter that casts it to the function type callers
 * invoke. One lambda takes a RowScope receiver; the other takes only the composer and an int.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import app.lambdas3.DispatchFunction

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.z2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object FourthBookTimerSingletons {
    /**
     * Exposed through a three-argument getter whose first argument is a RowScope.
     */
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(
        key = -233921296,
        tracked = false,
        block = z2_2(2)
    )

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(
        key = 186026148,
        tracked = false,
        block = DispatchFunction(15)
    )

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_233921296$shared_homepage_release`(): Function3<RowScope, Composer, Int, Unit> =
        lambda1 as Function3<RowScope, Composer, Int, Unit>

    /**
     * As with the other getter, only the type arguments of the cast go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$186026148$shared_homepage_release`(): Function2<Composer, Int, Unit> =
        lambda2 as Function2<Composer, Int, Unit>
}
