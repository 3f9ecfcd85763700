/*
 * Keeps one composable lambda, created once when the object is first used, and a getter that casts
 * it to @Composable () -> Unit for use as content.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ralvalix.KeyedComposableLambda

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsDravaZoItemLayouts {

    @JvmField
    val layoutsLambda: ComposableLambda =
        composableLambdaInstance(2098087742, false, KeyedComposableLambda(7))

    internal val layoutsLambda2098087742: @Composable () -> Unit
        get() = layoutsLambda as @Composable () -> Unit
}
