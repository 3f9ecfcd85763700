/*
 * Holds one composable lambda, built once when the object initializes, whose body renders
 * FullScreenProgressPreview, so every use shares the same instance.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object FullScreenProgressSingletons {
    /**
     * The key passed to composableLambdaInstance repeats the number in the field name, and tracked
     * is set to false.
     */
    internal val `fullScreenProgressLambda-2143712659`: ComposableLambda =
        composableLambdaInstance(-2143712659, false, @Composable {
            FullScreenProgressPreview()
        })
}
