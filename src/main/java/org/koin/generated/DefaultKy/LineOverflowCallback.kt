package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class LineOverflowCallback(
    private val buttonText: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    /**
     * The flag is only ever raised, never cleared, so once text wraps past one line it stays
     * marked as overflowing.
     */
    override fun invoke(p1: TextLayoutResult) {
        val isOverflow = p1.lineCount > 1
        if (isOverflow && !buttonText.value) {
            buttonText.value = true
        }
    }
}
