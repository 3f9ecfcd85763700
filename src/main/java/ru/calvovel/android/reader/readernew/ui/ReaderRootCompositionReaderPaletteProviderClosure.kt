/*
 * Wraps a composable lambda in a class whose invoke only runs that content.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.Composable

class ReaderRootCompositionReaderPaletteProviderClosure(
    val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
