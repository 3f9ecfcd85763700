/*
 * Builds the LazyListScope content for the code row: exactly codeLength cells, each a
 * DecorationBox that gets the character at its own index plus the shared cursor, error, focus and
 * selection wiring.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange

fun DecorationRowBuilder(
    codeLength: Int,
    text: String,
    customCursorShowItem: State<TextRange>,
    cursorEnable: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onSelectionChanged: (TextRange) -> Unit
): LazyListScope.() -> Unit {
    return {
        // The count comes from codeLength, not from text, and each key is the index itself, so
        // cells keep their identity as digits change. getOrNull leaves trailing cells empty: text
        // "12" with codeLength 4 gives '1', '2', null, null. Characters past codeLength are never
        // shown.
        items(
            count = codeLength,
            key = { index -> index },
            itemContent = { index: Int ->
                DecorationBox(
                    index = index,
                    num = text.getOrNull(index),
                    codeLength = codeLength,
                    customCursorShowItem = customCursorShowItem,
                    cursorEnable = cursorEnable,
                    isError = isError,
                    interactionSource = interactionSource,
                    focusRequester = focusRequester,
                    onSelectionChanged = onSelectionChanged
                )
            }
        )
    }
}
