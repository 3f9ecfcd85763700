/*
 * Builds a one-time-code input out of a fixed number of square cells drawn over a BasicTextField
 * whose own text is never shown. AuthCode filters typed or pasted text down to digits, reports
 * real changes through onCodeChanged, and always displays the code passed in by the caller. It
 * also keeps the selection state and a focus flag and passes them down. DecorationRow lays out one
 * DecorationBox per cell. Each cell shows its digit, or a cursor when the field is focused and the
 * selection start equals the cell's index. Tapping a cell moves the selection to that cell,
 * requests focus and opens the keyboard.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
internal fun AuthCode(
    modifier: Modifier = Modifier,
    code: String,
    cellIndexLimit: Int = 4,
    isEnabled: Boolean = true,
    onCodeChanged: (String) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Must equal the cell size in CodeSell for the width below to fit; with the default 4 cells
    // the container is 8 * 3 + 4 * 56 = 248dp wide.
    val metrics = 56.dp
    // All cells plus an 8dp gap between neighbouring cells
    val containerSize = remember {
        (8.dp * (cellIndexLimit - 1) + cellIndexLimit * metrics).value
    }
    // One requester is shared with every cell, so tapping any cell focuses this single text field.
    val focusRequester = remember { FocusRequester() }
    // Set by onFocusChanged and read by the cells, which draw a cursor only while this is true.
    val focusedStateChanged = remember {
        mutableStateOf(false)
    }

    // Keeps the selection across recompositions; its text is not used for display.
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue(code))
    }
    // The text always comes from the code parameter, so if the caller does not accept a change,
    // the field keeps showing the caller's value.
    val textFieldValue = textFieldValueState.value.copy(text = code)
    // Cells read only the selection through this derived state.
    val selectionState = remember {
        derivedStateOf {
            textFieldValueState.value.selection
        }
    }

    val authCodeModifier = modifier.testTag(
        "INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG"
    ).size(
        width = containerSize.dp,
        height = metrics
    ).focusRequester(focusRequester).onFocusChanged { focusState ->
        focusedStateChanged.value = focusState.hasFocus
    }
    // Input is reduced to digits and cut to cellIndexLimit, so pasting "12a345" with a limit of 4
    // gives "1234". If the filtered text equals the current code, as when the cursor moves or a
    // letter is typed, the old selection is kept. Otherwise the cursor jumps to the end, so going
    // from "12" to "123" puts it at 3, the fourth cell.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue: TextFieldValue ->
            val newCode = newValue.text.filter { it.isDigit() }.take(cellIndexLimit)
            textFieldValueState.value = newValue.copy(
                text = newCode,
                selection = if (newCode == code) selectionState.value else TextRange(newCode.length)
            )
            if (newCode != code) {
                // Called only when the digits actually differ, so moving the selection alone never
                // notifies the caller.
                onCodeChanged(newCode)
            }
        },
        modifier = authCodeModifier,
        enabled = isEnabled,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        // The entered characters are drawn by the cells, not by the inner text field
        decorationBox = { _ ->
            DecorationRow(
                code = code,
                isEnabled = isEnabled,
                selection = selectionState,
                itemCount = cellIndexLimit,
                isFocused = focusedStateChanged.value,
                interactionSource = interactionSource,
                focusRequester = focusRequester,
                onSelectionChange = { range ->
                    textFieldValueState.value = textFieldValueState.value.copy(selection = range)
                }
            )
        }
    )
}

/**
 * Draws one cell and turns a tap on it into a cursor move plus focus.
 */
@Composable
internal fun DecorationBox(
    cellIndex: Int,
    char: Char?,
    cellCountLimit: Int,
    cursorRange: State<TextRange>,
    isEnabled: Boolean,
    isFocused: Boolean,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onSelectionChange: (TextRange) -> Unit
) {
    // Can be null, which is why the keyboard is shown through a safe call.
    val controller = LocalSoftwareKeyboardController.current
    // Tapping cell 2 sets a collapsed selection at 2. The cell then shows the cursor only if it is
    // empty, because a filled cell always draws its digit instead.
    val focusAction: () -> Unit = {
        onSelectionChange(TextRange(cellIndex.coerceIn(0, cellCountLimit)))
        focusRequester.requestFocus()
        controller?.show()
    }
    CodeSell(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isEnabled,
            onClick = focusAction
        )
    ) {
        if (char != null) {
            Text(text = char.toString())
        } else if (isEnabled && isFocused && cursorRange.value.start == cellIndex) {
            CursorBox()
        }
    }
}

/**
 * Lays out itemCount cells across the full width computed in AuthCode, so SpaceBetween leaves the
 * 8dp gaps.
 */
@Composable
internal fun DecorationRow(
    code: String,
    isEnabled: Boolean,
    selection: State<TextRange>,
    itemCount: Int,
    isFocused: Boolean,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onSelectionChange: (TextRange) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // code.getOrNull returns null past the end of the code, so cells after the entered digits
        // are drawn empty.
        items(itemCount) { index ->
            DecorationBox(
                cellIndex = index,
                char = code.getOrNull(index),
                cellCountLimit = itemCount,
                cursorRange = selection,
                isEnabled = isEnabled,
                isFocused = isFocused,
                interactionSource = interactionSource,
                focusRequester = focusRequester,
                onSelectionChange = onSelectionChange
            )
        }
    }
}

/**
 * Holds the code in local state so that typing in the preview updates the cells.
 */
@Preview(showBackground = true)
@Composable
fun AuthCodePreview() {
    val text = remember { mutableStateOf("") }
    PreviewLitresTheme {
        AuthCode(
            code = text.value,
            onCodeChanged = { text.value = it }
        )
    }
}

/**
 * Fixed 56dp rounded background with its content centred; its size is the one AuthCode's width
 * calculation relies on.
 */
@Composable
internal fun CodeSell(
    modifier: Modifier,
    content: @Composable (BoxScope.() -> Unit)
) {
    Box(
        modifier = modifier.size(56.dp).background(
            color = MaterialTheme.colorScheme.backgroundAccent,
            shape = RoundedCornerShape(12.dp)
        ),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * A 2 by 20dp bar drawn in an empty cell to mark the insertion point.
 */
@Composable
internal fun CursorBox() {
    Box(
        modifier = Modifier.size(
            width = 2.dp,
            height = 20.dp
        ).background(SolidColor(MaterialTheme.colorScheme.contentGray3))
    )
}
