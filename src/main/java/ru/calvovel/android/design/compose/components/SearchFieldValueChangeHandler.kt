/*
 * Handles each new text field value: it stores the value, clears the selection-reset flag when the
 * selection moves, and reports text edits only.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchFieldValueChangeHandler(
    val previousFieldValue: TextFieldValue,
    val callbacks: LitresSearchFieldCallbacks,
    val selectionResetState: MutableState<Boolean>,
    val fieldValueState: MutableState<TextFieldValue>,
    val lastTextState: MutableState<String>
) : (TextFieldValue) -> Unit {

    override fun invoke(newTextFieldValueState: TextFieldValue) {
        // previousFieldValue is fixed when the handler is built, so each call compares against
        // that value.
        if (!previousFieldValue.selection.equals(newTextFieldValueState.selection)) {
            selectionResetState.value = false
        }

        fieldValueState.value = newTextFieldValueState

        val previousText = lastTextState.value
        // The text is compared with lastTextState, so moving the cursor in "abc" reports nothing,
        // and typing "abcd" calls onTextChanged("abcd") once.
        val textUnchanged = previousText == newTextFieldValueState.text
        lastTextState.value = newTextFieldValueState.text

        if (!textUnchanged) {
            callbacks.onTextChanged(newTextFieldValueState.text)
        }
    }
}
