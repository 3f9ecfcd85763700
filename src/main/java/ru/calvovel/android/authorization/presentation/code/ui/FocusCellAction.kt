/*
 * Builds the tap action for one code cell: it selects that cell, then requests focus on the input
 * and asks for the soft keyboard.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange

fun FocusCellAction(
    cellIndex: Int,
    cellCountLimit: Int,
    onSelectionChange: (TextRange) -> Unit,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
): () -> Unit {
    return {
        // The end is clamped to cellCountLimit, so with a limit of 6, cell 5 gives (5, 6) and cell
        // 6 gives a collapsed (6, 6).
        val newSelection = TextRange(
            // Start
            cellIndex,
            // End
            (cellIndex + 1).coerceAtMost(cellCountLimit),
        )

        onSelectionChange(newSelection)

        // Focus is requested after the selection is reported, so the field gains focus with the
        // new cell already chosen.
        focusRequester.requestFocus()
        // With a null controller only focus is requested and the keyboard is not shown.
        keyboardController?.show()
    }
}
