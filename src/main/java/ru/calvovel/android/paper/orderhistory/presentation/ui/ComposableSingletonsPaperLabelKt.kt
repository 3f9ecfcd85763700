/*
 * Keeps the paper label's composable lambda as one shared instance, made on first access without
 * tracking under a fixed key, and invoked with composer and change flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.definitions.KoinDefinitionDispatcher

// Composable lambda singletons of the paper label
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPaperLabelKt {
    internal val paperLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1001678188, false, KoinDefinitionDispatcher(13)) as Function2<Composer, Int, Unit>
}
