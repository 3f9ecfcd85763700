package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * Wraps a composable lambda as an object and forwards each call unchanged.
 */
internal class DialogContentLambda(val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
