/*
 * Holds two empty composable lambdas, each created once on a singleton so every use shares one
 * instance.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by the experiments list screen.
object ComposableSingletons {
    /**
     * The body ignores its Composer and Int arguments and emits nothing; false creates it
     * untracked.
     */
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(-2044159570, false) { _: Composer?, _: Int -> }

    /**
     * Same empty body with a distinct key.
     */
    val `lambda-2`: ComposableLambda =
        composableLambdaInstance(1712814261, false) { _: Composer?, _: Int -> }
}
