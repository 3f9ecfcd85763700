/*
 * Holds one composable lambda singleton wrapping DefinitionDispatcher11(10) under a fixed group
 * key, built once on first use of the object.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import app.lambdas3.DefinitionDispatcher11

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsBannerShimmersKt {

    @JvmField
    val `lambda-596801185`: ComposableLambda = composableLambdaInstance(
        596801185,
        false,
        DefinitionDispatcher11(10)
    )

    /**
     * Returns the same instance as a Function2<Composer, Int, Unit>; only the raw interface is
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$596801185`: Function2<Composer, Int, Unit>
        get() = `lambda-596801185` as Function2<Composer, Int, Unit>
}
