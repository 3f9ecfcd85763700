/*
 * Keeps the error layout's composable lambda, created once when the object is first used,
 * untracked, keyed by a fixed integer, and taking the composer and flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.definitions.LambdaDispatcher

// Composable lambda singletons of the error layout
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsErrorLayoutKt {
    internal val errorLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1352512836, false, LambdaDispatcher(12)) as Function2<Composer, Int, Unit>
}
