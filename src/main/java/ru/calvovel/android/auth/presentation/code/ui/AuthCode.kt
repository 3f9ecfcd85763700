/*
 * Renders a fixed-length numeric code entry as a row of square cells drawn over one BasicTextField
 * whose own text is never drawn. The caller owns the code string: each accepted edit goes out
 * through onCodeChanged, and the field always shows the code passed back in. A private
 * TextFieldValue keeps the selection, which is written when a cell is tapped. That selection
 * decides where the cursor bar appears and, once the code is full, which character an extra
 * keystroke overwrites.
 */
package ru.calvovel.android.auth.presentation.code.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Code input field of the auth screen, one cell per code character
 * @param modifier Modifier to be applied to this widget
 * @param code current code value
 * @param length length of the code
 * @param enabled whether the code field is enabled
 * @param onCodeChanged called with the new code when the user edits it
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and emitting [Interaction]s for this
 * text field. You can use this to change the code's appearance when it's in the `hovered`, `focused`,
 * or `pressed` states.
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is called. Note that this IME
 * action may be different from what you specified in [KeyboardOptions.imeAction].
 */
@Composable
fun AuthCode(
    modifier: Modifier = Modifier,
    code: String,
    length: Int = 4,
    enabled: Boolean = true,
    onCodeChanged: (String) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Side of one cell, also used as the field height; it matches the 56.dp that CodeSell gives
    // each cell.
    val height = 56.dp
    // Fits length cells plus 8.dp gaps: for length 4, 4 * 56 + 3 * 8 = 248.dp. It is remembered
    // without keys, so the value from the first composition is kept.
    val width = remember { height * length + 8.dp * (length - 1) }

    // Mirrors the text field's focus; cells accept taps and show primary-colored digits only while
    // this is true.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Its text comes from code only at first composition and is not written again here; what
    // matters later is its selection, which onFocusedChange updates.
    val innerCodeValueState = remember {
        mutableStateOf(TextFieldValue(code))
    }
    var innerCodeValueText by innerCodeValueState

    // Shared with selectedChar and every cell; its start is the cell that shows the cursor and the
    // index an overwrite targets.
    val focusedPosition = remember { derivedStateOf { innerCodeValueText.selection } }
    // The text always comes from the caller's code, so an edit that onCodeChanged does not turn
    // into a new code leaves the field unchanged.
    val authCodeValueText = innerCodeValueText.copy(text = code)
    // Rebuilt whenever code, length or the callback changes, so the captured code matches the one
    // on screen. The selection is passed as State and is read at call time.
    val selectedChar = remember(code, length, onCodeChanged) {
        selectedChar(
            inputTextFieldValue = innerCodeValueState,
            selection = focusedPosition,
            code = code,
            length = length,
            onCodeChanged = onCodeChanged
        )
    }
    // The decorationBox never invokes its inner text field, so only the cells are drawn while this
    // field still receives keyboard input and focus.
    BasicTextField(
        value = authCodeValueText,
        onValueChange = selectedChar,
        modifier = modifier
            .size(
                width = width,
                height = height
            )
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = {
            DecorationRow(
                code = code,
                focusedValid = enabled,
                selection = focusedPosition,
                length = length,
                focused = isFocused,
                source = interactionSource,
                requester = focusRequester,
                onFocusedChange = { innerCodeValueText = innerCodeValueText.copy(selection = it) }
            )
        }
    )
}

/**
 * Builds the onValueChange handler, which reports results only through onCodeChanged. An edit that
 * is too long while the code is not yet full, or while the selection sits at or past length, is
 * dropped.
 */
private fun selectedChar(
    inputTextFieldValue: State<TextFieldValue>,
    selection: State<TextRange>,
    code: String,
    length: Int,
    onCodeChanged: (String) -> Unit
): (TextFieldValue) -> Unit = newValue@{ textFieldValue: TextFieldValue ->
    when {
        // Accepts the new text while its length stays within length. An input that would overflow
        // falls through to the next branch or is dropped.
        textFieldValue.text.length <= length -> onCodeChanged.invoke(textFieldValue.text)
        // Overwrite case for a full code: with code "1234", selection start 1 and new text ending
        // in '9', the result is "1934".
        code.length == length && selection.value.start < length ->
            onCodeChanged.invoke(replaceCodeValue(inputTextFieldValue.value.copy(text = code), textFieldValue))
    }
}

/**
 * Lays out one cell per code position and forwards cell taps as a new selection.
 */
@Composable
fun DecorationRow(
    code: String,
    focusedValid: Boolean,
    selection: State<TextRange>,
    length: Int,
    focused: Boolean,
    source: MutableInteractionSource,
    requester: FocusRequester,
    onFocusedChange: (TextRange) -> Unit
) {
    // SpaceBetween spreads the fixed-size cells across the width computed in AuthCode, which
    // produces the gaps.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            items(length) { index ->
                val fillValue = index in 0 until length

                // getOrNull gives null past the end of code, so those cells render empty.
                DecorationBox(
                    index = index,
                    character = code.getOrNull(index).takeIf { fillValue },
                    length = length,
                    selection = selection,
                    focused = focused,
                    enabled = focusedValid,
                    source = source,
                    requester = requester,
                    onClick = onFocusedChange,
                )
            }
        }
    )
}

/**
 * Draws one cell: its digit if present, otherwise possibly the cursor, and handles taps that move
 * the selection and focus.
 */
@Composable
fun DecorationBox(
    index: Int,
    character: Char?,
    length: Int,
    selection: State<TextRange>,
    focused: Boolean,
    enabled: Boolean,
    source: MutableInteractionSource,
    requester: FocusRequester,
    onClick: (TextRange) -> Unit
) {

    // May be null when no software keyboard controller is available; both show calls are
    // null-safe.
    val controller = LocalSoftwareKeyboardController.current

    // Taps work only while the field is focused, with no indication drawn. The cells share the
    // field's interaction source.
    CodeSell(
        modifier = Modifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = focused,
            onClick = remember(index, onClick, length, requester, controller) {
                {
                    // The selection moves first, so the cursor and the overwrite position follow
                    // the tapped cell before focus and keyboard change.
                    onClick(TextRange(index))
                    if (index == length) {
                        requester.freeFocus()
                        controller?.show()
                    } else {
                        // Requesting focus on the shared requester focuses the hidden text field,
                        // so keystrokes reach selectedChar.
                        requester.requestFocus()
                        controller?.show()
                    }
                }
            }
        ),
        content = {
            if (character != null) {
                // Gray4 when the field is unfocused dims entered digits; focus does not change the
                // character itself.
                Text(
                    text = character.toString(),
                    textAlign = TextAlign.Center,
                    style = LitresTextStyles.title1,
                    color = if (focused) MaterialTheme.colorScheme.contentPrimary else MaterialTheme.colorScheme.contentGray4
                )
            } else {
                // The cursor bar appears only in an empty cell at the selection start, and only
                // when the field is enabled, whether or not it is focused.
                if (index == selection.value.start) {
                    if (enabled) {
                        CursorBox()
                    }
                }
            }
        }
    )
}

@Composable
fun CursorBox() {
    // A 2 by 20 dp gray bar drawn centered in the cell.
    Box(
        modifier = Modifier
            .size(
                width = 2.dp,
                height = 20.dp
            )
            .background(
                brush = SolidColor(MaterialTheme.colorScheme.contentGray3)
            )
    )
}

@Composable
fun CodeSell(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Content is centered, so both the digit and the cursor bar sit in the middle of the 56 dp
    // rounded square.
    Box(
        modifier = modifier
            .size(56.dp)
            .background(
                color = MaterialTheme.colorScheme.backgroundAccent,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * Takes the stored selection start as the position and the last character of the incoming text as
 * the replacement.
 */
private fun replaceCodeValue(
    inputTextFieldValue: TextFieldValue,
    textFieldValue: TextFieldValue
) = inputTextFieldValue.text.replaceAtWithoutLengthIncrease(
    position = inputTextFieldValue.selection.start,
    newSymbol = textFieldValue.text.last()
)

/**
 * Keeps the length: "1234" at position 1 with '9' gives "1934". A position outside indices, such
 * as 4, returns "1234" unchanged.
 */
private fun String.replaceAtWithoutLengthIncrease(position: Int, newSymbol: Char): String {
    return if (position in indices) {
        return buildString {
            for (i in indices) {
                when (i) {
                    position -> append(newSymbol)
                    else -> append(this@replaceAtWithoutLengthIncrease[i])
                }
            }
        }
    } else {
        this
    }
}

@Preview(showBackground = true)
@Composable
fun AuthCodePreview() {
    // Holds the code locally so edits in the preview round-trip through onCodeChanged back into
    // AuthCode.
    var code by remember { mutableStateOf("") }
    LitresTheme {
        Column {
            AuthCode(code = code, onCodeChanged = { code = it })
        }
    }
}
