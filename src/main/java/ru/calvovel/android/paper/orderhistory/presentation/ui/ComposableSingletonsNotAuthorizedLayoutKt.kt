/*
 * Stores the not-authorized layout's composable lambda as one instance created on first access,
 * untracked under a fixed key, and callable with the composer and change flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.definitions.ModuleLambda

// Composable lambda singletons of the not-authorized layout
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsNotAuthorizedLayoutKt {
    internal val notAuthorizedLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1657773948, false, ModuleLambda(12)) as Function2<Composer, Int, Unit>
}
