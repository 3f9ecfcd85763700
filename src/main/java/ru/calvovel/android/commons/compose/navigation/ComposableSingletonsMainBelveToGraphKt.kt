/*
 * Builds one composable lambda around ComposeContentLambda(1) and exposes it under two types: a
 * raw ComposableLambda and a typed four-argument function.
 */
package ru.calvovel.android.commons.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import ui.playerx.animation.ComposeContentLambda

/**
 * Holds the non-capturing composable content of the main nav graph.
 */
object ComposableSingletonsMainBelveToGraphKt {
    /**
     * Created once when the object initializes, keyed by the fixed number, with tracking off.
     */
    @JvmField
    val navGraphLambda: ComposableLambda = composableLambdaInstance(
        1846244464,
        false,
        ComposeContentLambda(1)
    )

    /**
     * Each read casts the same shared instance to the content signature (scope, back stack entry,
     * composer, change flags) and creates no new lambda.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1846244464`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
        get() = navGraphLambda as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
