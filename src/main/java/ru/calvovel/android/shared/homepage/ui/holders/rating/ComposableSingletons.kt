/*
 * Holds a composable lambda for the rating block that emits nothing, reachable both by its
 * readable name and by a numbered getter that returns the same lambda.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating

import androidx.compose.runtime.Composable

@Suppress("SpellCheckingInspection")
internal object ComposableSingletons {

    @Suppress("TestFunctionName", "SpellCheckingInspection")
    internal object ArtRatingBlockKt {

        val artRatingBlockLambda: @Composable () -> Unit = {
            Unit
        }
        internal val lambda_1181510056: @Composable () -> Unit
            get() = artRatingBlockLambda
    }
}
