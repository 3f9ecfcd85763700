/*
 * Turns the code-entry state into a decoration-box lambda for a text field, so the cells drawn by
 * DecorationRow are shown in place of the field's own text. The lambda is handed code, cursor,
 * error and focus state, and any selection change reported by the row is written into
 * customCursorFocus.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange

/**
 * isError.value is read inside the returned lambda, so a change to the flag recomposes the row
 * with the new colour.
 */
fun AuthCodeContent2(
    code: String,
    canEditField: Boolean,
    customCursorShowItem: State<TextRange>,
    cellCount: Int,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    isError: MutableState<Boolean>,
    customCursorFocus: MutableState<TextRange>,
): @Composable (@Composable () -> Unit) -> Unit {
    // The inner field passed to the decoration box is ignored and never invoked, so the only
    // visible content is the custom cell row; remember keeps one selection callback across
    // recompositions.
    return { _ ->
        DecorationRow(
            codeLength = cellCount,
            text = code,
            customCursorShowItem = customCursorShowItem,
            cursorEnable = canEditField,
            isError = isError.value,
            interactionSource = interactionSource,
            focusRequester = focusRequester,
            onSelectionChanged = remember { { newSelection: TextRange -> customCursorFocus.value = newSelection } }
        )
    }
}
