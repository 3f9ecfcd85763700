package ru.calvovel.android.design.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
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
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.strings.R as StringsR

/**
 * Lays out a rounded gray row: search icon, the text field taking all remaining width, and a clear
 * icon that appears only while searchFieldState.text is non-empty. The text is owned by the
 * caller, so the clear icon only calls onClearIconClick and the field empties once the caller
 * passes back empty text.
 */
@Composable
fun LitresSearchField(
    searchFieldState: LitresSearchFieldState,
    placeHolderText: String,
    callback: LitresSearchFieldCallbacks
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.contentGray5, RoundedCornerShape(12.dp)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        LitresSpacer(8.dp)
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 14.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_16),
            contentDescription = stringResource(id = StringsR.string.search_title),
            tint = MaterialTheme.colorScheme.contentOnSecondary
        )
        LitresSpacer(6.dp)
        SearchTextField(searchFieldState, placeHolderText, callback)
        LitresSpacer(6.dp)
        // When the text is empty, both the clear icon and its 14 dp trailing spacer are left out,
        // so the weighted text field stretches to the row's end.
        if (searchFieldState.text.isNotEmpty()) {
            ClickableIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 10.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_filled_24),
                contentDescription = stringResource(id = StringsR.string.search_title),
                tint = MaterialTheme.colorScheme.accentBlueContent,
                onClick = callback.onClearIconClick
            )
            LitresSpacer(14.dp)
        }
    }
}

@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
fun LitresSearchFieldEmptyPreview() {
    PreviewLitresTheme {
        // Empty text with a non-empty placeholder, so the placeholder shows and no clear icon is
        // drawn.
        LitresSearchField(
            searchFieldState = LitresSearchFieldState(false, "", false),
            placeHolderText = "Search",
            callback = LitresSearchFieldCallbacks.stubForPreview
        )
    }
}

@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
fun LitresSearchFieldWithLongTextPreview() {
    PreviewLitresTheme {
        // The text is non-empty, so the placeholder is hidden; with maxLines 1 the long text stays
        // on one line and scrolls sideways.
        LitresSearchField(
            searchFieldState = LitresSearchFieldState(
                false,
                "A hint that should be shown in a maximum of two lines that tells the user how to operate the input field",
                false
            ),
            placeHolderText = "A hint that should be shown in a maximum of two lines that tells the user how to operate the input field",
            callback = LitresSearchFieldCallbacks.stubForPreview
        )
    }
}

@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
fun LitresSearchFieldWithTextPreview() {
    PreviewLitresTheme {
        LitresSearchField(
            searchFieldState = LitresSearchFieldState(false, "Search text", false),
            placeHolderText = "A hint that should be shown in a maximum of two lines that tells the user how to operate the input field",
            callback = LitresSearchFieldCallbacks.stubForPreview
        )
    }
}

@Composable
private fun RowScope.SearchTextField(
    state: LitresSearchFieldState,
    placeHolderText: String,
    callbacks: LitresSearchFieldCallbacks
) {
    // Keyed on isUserInput, so each flip of that flag recreates this with the flag's negation; any
    // edit typed in the field then sets it to false until the flag changes again.
    var hasSelectionReset by remember(state.isUserInput) { mutableStateOf(!state.isUserInput) }
    // Holds the full TextFieldValue (text, selection, composition) and survives configuration
    // changes through TextFieldValue.Saver; its text is seeded from state.text only on first
    // creation.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text = state.text))
    }
    // Text comes from the state; the cursor jumps to the end only when the text was set from outside
    val textStateValue = textState.value.copy(
        text = state.text,
        selection = if (hasSelectionReset && state.text != textState.value.text) {
            TextRange(state.text.length)
        } else {
            textState.value.selection
        }
    )
    // Writes the merged value back only after composition succeeds, so the next pass compares
    // state.text against the text actually shown rather than a stale one.
    SideEffect {
        textState.value = textStateValue
    }

    // Reset to state.text whenever the caller changes the text; it stops the same typed text from
    // being reported twice while the caller has not yet echoed it back.
    var lastText by remember(state.text) { mutableStateOf(state.text) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Runs on first composition and on every change of isKeyboardOpened, after the focusRequester
    // modifier is attached. The false branch clears focus, which also reaches
    // onFocusChanged(false) and so onCloseKeyboard.
    LaunchedEffect(state.isKeyboardOpened) {
        if (state.isKeyboardOpened) {
            focusRequester.requestFocus()
        } else {
            keyboardController?.hide()
            focusRequester.freeFocus()
            focusManager.clearFocus()
        }
    }
    val scrollState = rememberScrollState()
    // Keep the cursor visible when it is at the end of the text
    LaunchedEffect(textStateValue.selection) {
        if (textStateValue.selection.end == textStateValue.text.length) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    BasicTextField(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(1f)
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .focusRequester(focusRequester)
            .onFocusChanged {
                callbacks.onFocusChanged(it.isFocused)
            }
            .padding(vertical = 11.dp),
        value = textStateValue,
        onValueChange = { newValue ->
            hasSelectionReset = false
            textState.value = newValue
            if (newValue.text != textStateValue.text && newValue.text != lastText) {
                lastText = newValue.text
                callbacks.onTextChanged(newValue.text)
            }
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { callbacks.onImeActionClick?.invoke() }),
        textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.contentPrimary),
        maxLines = 1,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
    ) { innerTextField ->
        Box {
            // Checks the caller's text, not the local copy, and draws the placeholder under the
            // inner field in the same Box.
            if (state.text.isEmpty() && placeHolderText.isNotEmpty()) {
                Text(
                    text = placeHolderText,
                    style = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.contentOnSecondary),
                    modifier = Modifier.align(Alignment.TopStart)
                )
            }
            innerTextField()
        }
    }
}

/**
 * Focus gained means the user is about to type; focus lost means the keyboard went away.
 */
private fun LitresSearchFieldCallbacks.onFocusChanged(isFocused: Boolean) {
    // Runs for every focus event, so onCloseKeyboard fires both when the user leaves the field and
    // when the caller closes the keyboard through isKeyboardOpened.
    if (isFocused) onGetFocus() else onCloseKeyboard()
}
