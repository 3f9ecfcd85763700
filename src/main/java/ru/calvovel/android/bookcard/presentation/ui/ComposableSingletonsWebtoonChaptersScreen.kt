/*
 * Holds one ComposableLambda, created once with a LambdaDispatcher, and exposes it as a plain
 * composable function.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas4.LambdaDispatcher

internal object ComposableSingletonsWebtoonChaptersScreen {

    @JvmField
    val webtoonChaptersLambda: ComposableLambda =
        composableLambdaInstance(
            -695025894,
            false,
            LambdaDispatcher(
                10
            )
        )

    @Suppress("UNCHECKED_CAST")
    fun getWebtoonChaptersLambda(): (Composer?, Int) -> Unit {
        // The unchecked cast changes only the static type; the same object is returned on every
        // call.
        return webtoonChaptersLambda as (Composer?, Int) -> Unit
    }
}
