package ru.calvovel.search.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

// Decoration box of the centered hint search field: lays out the inner text field with the current focus state.
internal fun centeredHintSearchFieldContent(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    focusedState: MutableState<Boolean>,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    InputLayout(
        focusedState.value,
        textFieldValue,
        innerTextField,
        onValueChange,
        focusRequester,
    )
}
