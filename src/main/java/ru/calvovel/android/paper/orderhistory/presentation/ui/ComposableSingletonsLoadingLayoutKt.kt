/*
 * Stores the loading layout's composable lambda as one shared instance, created on first access
 * without tracking under a fixed key and invoked with composer and change flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.definitions.BookOptionsDefinitionLambda

// Composable lambda singletons of the loading layout
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsLoadingLayoutKt {
    internal val loadingLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-61003460, false, BookOptionsDefinitionLambda(16)) as Function2<Composer, Int, Unit>
}
