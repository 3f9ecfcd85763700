/*
 * Keeps two upsell host fragment composable lambdas as singletons, built once when the object is
 * first accessed, and exposes the same instances again under internal names with plain function
 * types.
 */
package ru.calvovel.android.webtoonupsell.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DispatchLambda

// Cached composable lambdas of the upsell host fragment; their bodies live in the referenced lambda classes
object ComposableSingletons {
    @JvmField
    val hostFragmentLambdaOne: ComposableLambda =
        composableLambdaInstance(-179723775, false, DefinitionDispatcher11(11))

    @JvmField
    val hostFragmentLambdaTwo: ComposableLambda =
        composableLambdaInstance(1327510094, false, DispatchLambda(12))

    /**
     * Generic arguments are erased, so this cast checks only that the lambda is a Function2, and
     * the getter returns the cached hostFragmentLambdaOne instead of a copy.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$_179723775`: Function2<Composer, Int, Unit>
        get() = hostFragmentLambdaOne as Function2<Composer, Int, Unit>

    /**
     * Same pattern for hostFragmentLambdaTwo; the name echoes that lambda's key.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1327510094`: Function2<Composer, Int, Unit>
        get() = hostFragmentLambdaTwo as Function2<Composer, Int, Unit>
}
