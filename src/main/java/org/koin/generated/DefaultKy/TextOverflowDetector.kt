/*
 * Sets the shared flag once text wraps past one line; nothing here resets it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class TextOverflowDetector(
    private val overflowState: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override operator fun invoke(textLayoutResult: TextLayoutResult) {
        // Only writes when the flag is still false.
        if (textLayoutResult.lineCount > 1 && !overflowState.value) {
            overflowState.value = true
        }
    }
}
