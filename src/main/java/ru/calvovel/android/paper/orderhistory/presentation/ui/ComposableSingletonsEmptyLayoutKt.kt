/*
 * Keeps the empty layout's composable lambda, created once on first access, untracked under a
 * fixed key, and called with only the composer and change flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions.DefinitionDispatcher3

// Composable lambda singletons of the empty layout
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsEmptyLayoutKt {
    internal val emptyLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-408671140, false, DefinitionDispatcher3(10)) as Function2<Composer, Int, Unit>
}
