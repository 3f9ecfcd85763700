package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

/**
 * Turns a text layout result into a single overflow flag for the caller.
 */
internal class LineCountCallback(
    private val onResult: (Boolean) -> Unit
) : (TextLayoutResult) -> Unit {
    // Reports whether the laid-out text needs more than two lines.
    override operator fun invoke(layoutResult: TextLayoutResult) {
        onResult(layoutResult.lineCount > 2)
    }
}
