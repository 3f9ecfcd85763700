package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Wraps a composable lambda as an object and forwards each call unchanged.
 */
internal class DialogContentLambda(val content: @Composable () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        content()
    }
}

// Runs a composable body with the given composer and changed flags.
@Suppress("UNCHECKED_CAST")
private fun callComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
