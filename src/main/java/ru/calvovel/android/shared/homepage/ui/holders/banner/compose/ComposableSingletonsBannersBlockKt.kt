/*
 * Holds one composable lambda singleton wrapping DispatchLambda(11) under a fixed group key, built
 * once on first use of the object.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import app.lambdas3.DispatchLambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsBannersBlockKt {

    @JvmField
    val `lambda-138559367`: ComposableLambda = composableLambdaInstance(
        -138559367,
        false,
        DispatchLambda(11)
    )

    /**
     * Returns the same instance as a Function2<Composer, Int, Unit>; the erased generic arguments
     * go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-138559367`: Function2<Composer, Int, Unit>
        get() = `lambda-138559367` as Function2<Composer, Int, Unit>

}
