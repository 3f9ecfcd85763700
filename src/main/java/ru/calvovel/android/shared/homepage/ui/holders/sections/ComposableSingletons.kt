/*
 * Keeps one shared composable lambda instance for the sections block, created once with a fixed
 * key and tracked set to false. It is exposed as a JVM field and through an internal getter.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.IndexedComposableLambda

object `ComposableSingletons$SectionsBlockKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-1518430994, false, IndexedComposableLambda(12))

    internal val `lambda$-1518430994`: Function2<Composer, Int, Unit>
        get() = lambda
}
