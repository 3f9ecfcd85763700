/*
 * Draws a rounded search bar with a search icon, a single-line text field and, when there is text,
 * a clear icon. The displayed text and the keyboard request come from LitresSearchFieldState, and
 * user events leave through LitresSearchFieldCallbacks. Typed text only stays on screen once the
 * caller writes the onTextChanged value back into the state. SearchTextField keeps its own
 * TextFieldValue just for cursor and selection, and replaces its text with the state's text on
 * every composition. Focus follows isKeyboardOpened, and each focus change is reported back
 * through onKeyboardToggleListener.
 */
package ru.calvovel.android.design.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
fun LitresSearchField(searchFieldState: LitresSearchFieldState, placeHolderText: String, callback: LitresSearchFieldCallbacks) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.contentGray5),
        verticalAlignment = Alignment.Top
    ) {
        LitresSpacer(8.dp)
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 14.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_16),
            contentDescription = stringResource(R.string.search_title),
            tint = MaterialTheme.colorScheme.contentOnSecondary,
        )
        LitresSpacer(6.dp)
        SearchTextField(searchFieldState, placeHolderText, callback)
        LitresSpacer(6.dp)
        // The clear icon and its trailing 14dp spacer appear only while the state's text is
        // non-empty, so an empty field ends with the 6dp spacer.
        if (searchFieldState.text.isNotEmpty()) {
            // The click goes straight to onClearIconClick, and the field only empties once the
            // caller clears the state's text.
            ClickableIcon(
                iconModifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 10.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_filled_24),
                contentDescription = stringResource(R.string.search_title),
                tint = MaterialTheme.colorScheme.accentBlueContent,
                onClick = callback.onClearIconClick,
            )
            LitresSpacer(14.dp)
        }
    }
}

@Composable
fun RowScope.SearchTextField(searchFieldState: LitresSearchFieldState, placeHolderText: String, callback: LitresSearchFieldCallbacks) {
    // When the text is set from outside (not typed by the user), the cursor is moved to the end
    var addText by remember(searchFieldState.isUserInput) { mutableStateOf(!searchFieldState.isUserInput) }
    // TextFieldValue.Saver keeps the cursor and selection across recreation. The initial value is
    // built from the state's text only on first composition.
    var textFieldValueState by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(searchFieldState.text)) }
    // The text always comes from the state. The cursor jumps to the end only for an external
    // change. For example, if the stored value is "ab" with the cursor at 1 and the state is set
    // to "abc", the selection becomes TextRange(3). Otherwise the previous selection is kept.
    val textFieldValue = textFieldValueState.copy(text = searchFieldState.text,
        selection = if (addText && (searchFieldState.text != textFieldValueState.text)) TextRange(searchFieldState.text.length) else textFieldValueState.selection)
    // Storing the merged value after a successful composition lets the next comparison see the
    // state's text, so the cursor is moved to the end only once per external change.
    SideEffect {
        textFieldValueState = textFieldValue
    }

    // The last text reported to the caller, reset whenever the state's text changes. It stops a
    // second onTextChanged for the same text while the state has not yet caught up.
    val textState = remember(searchFieldState.text) { mutableStateOf(searchFieldState.text) }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Runs on first composition and whenever isKeyboardOpened flips. When it is true, focus is
    // requested. When it is false, the keyboard is hidden and focus is released and cleared, which
    // in turn fires onFocusChanged with false.
    LaunchedEffect(searchFieldState.isKeyboardOpened) {
        if (searchFieldState.isKeyboardOpened) {
            focusRequester.requestFocus()
        } else {
            keyboard?.hide()
            focusRequester.freeFocus()
            focusManager.clearFocus()
        }
    }

    val scrollState = rememberScrollState()
    // Keep the end of the text visible while the cursor stays at the end
    LaunchedEffect(textFieldValue.selection) {
        val end = textFieldValue.text.length
        if (textFieldValue.selection.end == end) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // The weight of 1 takes whatever width the icons leave. horizontalScroll lets the single line
    // grow past that width, and onFocusChanged reports every focus gain or loss to the listener.
    BasicTextField(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(1.0f)
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .focusRequester(focusRequester)
            .onFocusChanged({ callback.onKeyboardToggleListener.onKeyboard(it.isFocused) })
            .padding(vertical = 11.dp),
        value = textFieldValue,
        onValueChange = { newValue ->
            addText = false
            textFieldValueState = newValue
            if (newValue.text != textFieldValue.text && newValue.text != textState.value) {
                // Reached only when the new text differs from both the shown text and the last
                // reported text, so pure cursor or selection moves never call onTextChanged.
                // addText is already false, so the next composition keeps the user's cursor.
                textState.value = newValue.text
                callback.onTextChanged(newValue.text)
            }
        },
        maxLines = 1,
        textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.contentPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { callback.onSearchItemClick() }),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            if (searchFieldState.text.isEmpty()) {
                // The placeholder follows the state's text, not the local value, and is drawn in
                // the same box beneath the inner field.
                Text(text = placeHolderText, color = MaterialTheme.colorScheme.contentOnSecondary)
            }

            innerTextField()
        },
    )
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun LitresSearchFieldWithTextPreview() {
    LitresTheme {
        // A fixed non-empty state shows the clear icon and the cursor handling for preset text.
        LitresSearchField(LitresSearchFieldState(text = "search preview"), "placeholder", LitresSearchFieldCallbacks())
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun LitresSearchFieldEmptyPreview() {
    LitresTheme {
        // With empty text, the placeholder is shown and there is no clear icon or trailing spacer.
        LitresSearchField(LitresSearchFieldState(text = ""), "search text hint", LitresSearchFieldCallbacks())
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun LitresSearchFieldWithLongTextPreview() {
    LitresTheme {
        // A very long text and placeholder exercise the horizontal scrolling inside the weighted
        // field.
        LitresSearchField(LitresSearchFieldState(text = "long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long-long"), "long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder long-long placeholder", LitresSearchFieldCallbacks())
    }
}
