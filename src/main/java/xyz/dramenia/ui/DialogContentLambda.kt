/*
 * Adapts a composable lambda to the raw (Composer, Int) function shape. It runs the content
 * through callComposable with 0, whatever changed value it receives.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable

internal class DialogContentLambda(val content: @Composable () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        content()
    }
}
